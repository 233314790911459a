/*
 * Wraps a list of tbl_news_cpmd rows with an is_show flag; the flag is false and the list null
 * until they are set.
 */
package com.calnovik.general.model;

import com.calnovik.onepama.table.general.tbl_news_cpmd;

import java.util.List;

public class ClsNewsCPMDR {
    public List<tbl_news_cpmd> news;
    public boolean is_show;

    public List<tbl_news_cpmd> getNews() {
        return news;
    }

    public boolean isIs_show() {
        return is_show;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    /**
     * Keeps the given list reference, so getNews returns that same list.
     */
    public void setNews(List<tbl_news_cpmd> news) {
        this.news = news;
    }
}
