package com.calnovik.onepama.model;

import com.calnovik.onepama.table.app.tbl_latest_news;
import java.util.List;

/**
 * One page of the latest news; firstUpdateNews is the headline item the screen picks from the
 * cached list.
 */
public class ClsLatestNews extends ClsPage {
    public List<tbl_latest_news> listData;
    public tbl_latest_news firstUpdateNews;

    public List<tbl_latest_news> getListData() {
        return listData;
    }

    public tbl_latest_news getFirstUpdateNews() {
        return firstUpdateNews;
    }

    public void setFirstUpdateNews(tbl_latest_news firstUpdateNews) {
        this.firstUpdateNews = firstUpdateNews;
    }
}
