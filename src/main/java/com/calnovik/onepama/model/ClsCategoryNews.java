/*
 * Extends ClsPage with a list of tbl_all_update_news rows; the list stays null until setListData
 * is called.
 */
package com.calnovik.onepama.model;

import com.calnovik.onepama.table.app.tbl_all_update_news;

import java.util.List;

public class ClsCategoryNews extends ClsPage {

    public List<tbl_all_update_news> listData;

    public List<tbl_all_update_news> getListData() {
        return listData;
    }

    public void setListData(List<tbl_all_update_news> listData) {
        this.listData = listData;
    }
}
