/*
 * Carries one pump performance entry as a plain object: unlike the other records here it does not
 * extend SugarRecord, so it has no id and no save or find calls of its own. Fields are written
 * through setters or directly and read back unchanged by the getters.
 */
package com.calnovik.onepama.table.general;

import org.joda.time.DateTime;

/**
 * Without a SugarRecord base class, Sugar ORM does not manage this class, so any storage or
 * transfer of it happens outside the shown code.
 */
public class tbl_t_pump_performance {
    public String PID_PUMP_PERFORMANCE;
    public String WO_NUMBER;
    public String NAMA_SUMP;
    public String NAMA_POMPA;
    /**
     * Both numbers are primitive doubles, so an unset value reads 0.0 and cannot be told apart
     * from a real zero.
     */
    public double FLOW_AVG;
    public double PLANT_DEBIT;
    public String JOB_PSV;
    public String STATUS;
    public String RECOMENDATION;
    /**
     * Uses a Joda-Time DateTime instead of the String dates in the other records, so it keeps its
     * time zone and can be compared directly.
     */
    public DateTime Tanggal;
    public String SHIFT;
    public String JOB_PLANT;

    public tbl_t_pump_performance() {
    }

    public double getFLOW_AVG() {
        return FLOW_AVG;
    }

    public String getJOB_PLANT() {
        return JOB_PLANT;
    }

    public String getJOB_PSV() {
        return JOB_PSV;
    }

    public String getNAMA_POMPA() {
        return NAMA_POMPA;
    }

    public String getNAMA_SUMP() {
        return NAMA_SUMP;
    }

    public String getPID_PUMP_PERFORMANCE() {
        return PID_PUMP_PERFORMANCE;
    }

    public double getPLANT_DEBIT() {
        return PLANT_DEBIT;
    }

    public String getRECOMENDATION() {
        return RECOMENDATION;
    }

    public String getSHIFT() {
        return SHIFT;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public DateTime getTanggal() {
        return Tanggal;
    }

    public String getWO_NUMBER() {
        return WO_NUMBER;
    }

    public void setFLOW_AVG(double FLOW_AVG) {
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

    public void setPID_PUMP_PERFORMANCE(String PID_PUMP_PERFORMANCE) {
        this.PID_PUMP_PERFORMANCE = PID_PUMP_PERFORMANCE;
    }

    public void setPLANT_DEBIT(double PLANT_DEBIT) {
        this.PLANT_DEBIT = PLANT_DEBIT;
    }

    public void setRECOMENDATION(String RECOMENDATION) {
        this.RECOMENDATION = RECOMENDATION;
    }

    public void setSHIFT(String SHIFT) {
        this.SHIFT = SHIFT;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    /**
     * The parameter name differs in case from the field, which is why the plain assignment reaches
     * the field without a this prefix.
     */
    public void setTanggal(DateTime tanggal) {
        Tanggal = tanggal;
    }

    public void setWO_NUMBER(String WO_NUMBER) {
        this.WO_NUMBER = WO_NUMBER;
    }
}
