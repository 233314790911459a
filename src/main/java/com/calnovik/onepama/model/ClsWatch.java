/*
 * Adds to ClsPage a list of tbl_watch_news rows, held by reference and null until set.
 */
package com.calnovik.onepama.model;

import com.calnovik.onepama.table.app.tbl_watch_news;

import java.util.List;

public class ClsWatch  extends ClsPage{
    public List<tbl_watch_news> data;

    public List<tbl_watch_news> getData() {
        return data;
    }

    public void setData(List<tbl_watch_news> data) {
        this.data = data;
    }
}
