package com.calnovik.general.jiep.karma.model;

/**
 * One day of the week picker: the day name and its date (yyyy-MM-dd).
 */
public class ClsDay {
    public String day;
    public String date;

    public String getDay() {
        return day;
    }

    public String getDate() {
        return date;
    }
}
