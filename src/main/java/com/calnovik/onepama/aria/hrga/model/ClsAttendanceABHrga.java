/*
 * Holds eleven public string fields and offers a getter for each, but no setters and no declared
 * constructor.
 */
package com.calnovik.onepama.aria.hrga.model;

/**
 * Values can only arrive by assigning the public fields directly or through a tool that writes
 * fields. Until then every getter returns null.
 */
public class ClsAttendanceABHrga {
    public String nrp;
    public String ta_date;
    public String work_code;
    public String actual_trans_in;
    public String actual_trans_in_date;
    public String actual_trans_out;
    public String actual_trans_out_date;
    public String status_approval;
    public String reason;
    public String keterangan;
    public String evidence;

    public String getNrp() {
        return nrp;
    }

    public String getTa_date() {
        return ta_date;
    }

    public String getWork_code() {
        return work_code;
    }

    public String getActual_trans_in() {
        return actual_trans_in;
    }

    public String getActual_trans_in_date() {
        return actual_trans_in_date;
    }

    public String getActual_trans_out() {
        return actual_trans_out;
    }

    public String getActual_trans_out_date() {
        return actual_trans_out_date;
    }

    public String getStatus_approval() {
        return status_approval;
    }

    public String getReason() {
        return reason;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getEvidence() {
        return evidence;
    }
}
