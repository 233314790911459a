/*
 * Holds a ta_date and trans_in pair as plain strings, both null until set, with no parsing or
 * checks.
 */
package com.calnovik.general.jiep.atr_pribadi.model;

public class ClsTodayAtr {
    public String ta_date;
    public String trans_in;

    public String getTa_date() {
        return ta_date;
    }

    public String getTrans_in() {
        return trans_in;
    }

    public void setTa_date(String ta_date) {
        this.ta_date = ta_date;
    }

    public void setTrans_in(String trans_in) {
        this.trans_in = trans_in;
    }
}
