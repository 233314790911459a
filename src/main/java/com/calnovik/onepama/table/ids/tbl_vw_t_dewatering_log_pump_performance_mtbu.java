package com.calnovik.onepama.table.ids;

import com.orm.SugarRecord;

/**
 * One step of a work order's pump performance log as the detail view shows it: the status, who
 * made it (CREATED_BY, NAME) and when, with the measured flow (FLOW_AVG) against the plan
 * (PLANT_DEBIT).
 */
public class tbl_vw_t_dewatering_log_pump_performance_mtbu extends SugarRecord {
    public String PID_LOG_PUMP_PERFORMANCE;
    public Double FLOW_AVG;
    public String JOB_PLANT;
    public String JOB_PSV;
    public String NAMA_POMPA;
    public String NAMA_SUMP;
    public Double PLANT_DEBIT;
    public String ACTION;
    public String RESULT;
    public String STATUS;
    public String TANGGAL;
    public String WO_NUMBER;
    public String UPDATED_BY;
    public String UPDATED_DATE;
    public String CREATED_BY;
    public String CREATED_DATE;
    public String NAME;

    public String getSTATUS() {
        return STATUS;
    }

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public String getNAME() {
        return NAME;
    }

    public Double getFLOW_AVG() {
        return FLOW_AVG;
    }

    public Double getPLANT_DEBIT() {
        return PLANT_DEBIT;
    }

    public void setPID_LOG_PUMP_PERFORMANCE(String PID_LOG_PUMP_PERFORMANCE) {
        this.PID_LOG_PUMP_PERFORMANCE = PID_LOG_PUMP_PERFORMANCE;
    }

    public void setFLOW_AVG(Double FLOW_AVG) {
        this.FLOW_AVG = FLOW_AVG;
    }

    public void setJOB_PLANT(String JOB_PLANT) {
        this.JOB_PLANT = JOB_PLANT;
    }

    public void setJOB_PSV(String JOB_PSV) {
        this.JOB_PSV = JOB_PSV;
    }

    public void setNAMA_POMPA(String NAMA_POMPA) {
        this.NAMA_POMPA = NAMA_POMPA;
    }

    public void setNAMA_SUMP(String NAMA_SUMP) {
        this.NAMA_SUMP = NAMA_SUMP;
    }

    public void setPLANT_DEBIT(Double PLANT_DEBIT) {
        this.PLANT_DEBIT = PLANT_DEBIT;
    }

    public void setACTION(String ACTION) {
        this.ACTION = ACTION;
    }

    public void setRESULT(String RESULT) {
        this.RESULT = RESULT;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public void setTANGGAL(String TANGGAL) {
        this.TANGGAL = TANGGAL;
    }

    public void setWO_NUMBER(String WO_NUMBER) {
        this.WO_NUMBER = WO_NUMBER;
    }

    public void setUPDATED_BY(String UPDATED_BY) {
        this.UPDATED_BY = UPDATED_BY;
    }

    public void setUPDATED_DATE(String UPDATED_DATE) {
        this.UPDATED_DATE = UPDATED_DATE;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }
}
