/*
 * Holds integer actual and durations values, start_day and end_day strings and remarks, exposed
 * through getters only; nothing here computes or checks them.
 */
package com.calnovik.general.jiep.transport.model;

public class ClsRosterCalculation {
    public int actual;
    public int durations;
    public String end_day;
    public String remarks;
    public String start_day;

    public int getActual() {
        return actual;
    }

    public int getDurations() {
        return durations;
    }

    public String getEnd_day() {
        return end_day;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStart_day() {
        return start_day;
    }

}
