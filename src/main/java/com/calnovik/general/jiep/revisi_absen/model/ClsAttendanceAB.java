package com.calnovik.general.jiep.revisi_absen.model;

/**
 * One attendance day that may be revised: the date, the actual in and out times and the work code.
 */
public class ClsAttendanceAB {
    public String ta_date;
    public String actual_trans_in;
    public String actual_trans_out;
    public String work_code;

    public String getTa_date() {
        return ta_date;
    }

    public String getActual_trans_in() {
        return actual_trans_in;
    }

    public String getActual_trans_out() {
        return actual_trans_out;
    }

    public String getWork_code() {
        return work_code;
    }
}
