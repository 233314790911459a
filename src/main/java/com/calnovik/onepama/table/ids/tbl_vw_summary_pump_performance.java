package com.calnovik.onepama.table.ids;

import com.orm.SugarRecord;

/**
 * One row of the pump performance summary view: an open pump problem with its status and the
 * handlers it is assigned to (JOB_PLANT / JOB_PSV hold "TRUE" or "FALSE").
 */
public class tbl_vw_summary_pump_performance extends SugarRecord {
    public String PID_PUMP_PERFORMANCE;
    public String TANGGAL;
    public String NAMA_POMPA;
    public String NAMA_SUMP;
    public String WO_NUMBER;
    public String STATUS;
    public String RECOMENDATION;
    public String ENGINEER_VALIDATION;
    public String JOB_PLANT;
    public String JOB_PSV;

    public String getPID_PUMP_PERFORMANCE() {
        return PID_PUMP_PERFORMANCE;
    }

    public String getNAMA_POMPA() {
        return NAMA_POMPA;
    }

    public String getNAMA_SUMP() {
        return NAMA_SUMP;
    }

    public String getWO_NUMBER() {
        return WO_NUMBER;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public String getRECOMENDATION() {
        return RECOMENDATION;
    }

    public String getENGINEER_VALIDATION() {
        return ENGINEER_VALIDATION;
    }

    public String getJOB_PLANT() {
        return JOB_PLANT;
    }

    public String getJOB_PSV() {
        return JOB_PSV;
    }

    public String getTanggal() {
        return TANGGAL;
    }
}
