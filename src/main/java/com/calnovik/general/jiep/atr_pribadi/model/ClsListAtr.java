/*
 * Carries five string values for one record: absence_code, ot, ta_date, trans_in and trans_out. It
 * has plain getters and setters and no parsing, so dates and times stay in whatever text form they
 * were given.
 */
package com.calnovik.general.jiep.atr_pribadi.model;

public class ClsListAtr {
    /**
     * Each field is null until set, and no setter checks or trims its input.
     */
    public String absence_code;
    public String ot;
    public String ta_date;
    public String trans_in;
    public String trans_out;

    public String getAbsence_code() {
        return absence_code;
    }

    public String getOt() {
        return ot;
    }

    public String getTa_date() {
        return ta_date;
    }

    public String getTrans_in() {
        return trans_in;
    }

    public String getTrans_out() {
        return trans_out;
    }

    public void setAbsence_code(String absence_code) {
        this.absence_code = absence_code;
    }

    public void setOt(String ot) {
        this.ot = ot;
    }

    public void setTa_date(String ta_date) {
        this.ta_date = ta_date;
    }

    public void setTrans_in(String trans_in) {
        this.trans_in = trans_in;
    }

    public void setTrans_out(String trans_out) {
        this.trans_out = trans_out;
    }
}
