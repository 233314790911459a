package com.calnovik.general.jiep.atr_pribadi.model;

/**
 * One entry of the day picker on the attendance screen: the day name and its date, shown together in
 * the spinner.
 */
public class ClsDropDown {
    public String day;
    public String date;

    public String getDay() {
        return day;
    }

    public String getDate() {
        return date;
    }
}
