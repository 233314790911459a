package com.calnovik.onepama.model;

import com.calnovik.onepama.table.app.tbl_news;
import java.util.List;

/**
 * One page of the news list; the items are cached in their table.
 */
public class ClsNews extends ClsPage {
    public List<tbl_news> listData;

    public List<tbl_news> getListData() {
        return listData;
    }
}
