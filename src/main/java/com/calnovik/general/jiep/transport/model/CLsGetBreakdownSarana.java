/*
 * Holds a breakdown search: an int status filter, start and end date strings and a search keyword,
 * each with a getter and a setter. The public snake_case fields can be read directly or through
 * the accessors.
 */
package com.calnovik.general.jiep.transport.model;

public class CLsGetBreakdownSarana {
    /**
     * An int, so an unset status reads as 0, while the unset String fields read as null.
     */
    public int breakdown_status;
    public String start_date;
    public String end_date;
    public String key_search;

    public int getBreakdown_status() {
        return breakdown_status;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getKey_search() {
        return key_search;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setBreakdown_status(int breakdown_status) {
        this.breakdown_status = breakdown_status;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setKey_search(String key_search) {
        this.key_search = key_search;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }
}
