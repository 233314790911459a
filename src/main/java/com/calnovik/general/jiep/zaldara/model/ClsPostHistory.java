/*
 * Carries a date range and a search word as three plain strings; nothing here parses the dates or
 * checks that start_date comes before end_date, and unset fields stay null.
 */
package com.calnovik.general.jiep.zaldara.model;

public class ClsPostHistory {

    public String start_date;
    public String end_date;
    public String search_word;

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getSearch_word() {
        return search_word;
    }

    public void setSearch_word(String search_word) {
        this.search_word = search_word;
    }
}
