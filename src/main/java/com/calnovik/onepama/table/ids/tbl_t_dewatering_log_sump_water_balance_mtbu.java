/*
 * Maps a flat set of text and numeric columns onto a SQLite table through Sugar ORM. Each public
 * non-static field becomes a column, and persistence calls such as save(), findById() and delete()
 * come from SugarRecord. The getters and setters only read and write the public fields, with no
 * checks or conversion, so assigning a field directly has the same effect. Its fields match
 * tbl_t_dewatering_sump_water_balance_mtbu except that PID_LOG_SUMP_WATER_BALANCE replaces
 * PID_SUMP_WATER_BALANCE, and RESULT, ACTION and ENGINEER_VALIDATION are added.
 */
package com.calnovik.onepama.table.ids;

import com.orm.SugarRecord;

public class tbl_t_dewatering_log_sump_water_balance_mtbu extends SugarRecord {
    /**
     * A String column, null until set, so a saved row can hold null here, unlike the primitive
     * numeric fields, which always hold a number.
     */
    public String EQUIPMENTID_AWL;

    public String getPID_LOG_SUMP_WATER_BALANCE() {
        return PID_LOG_SUMP_WATER_BALANCE;
    }

    public void setPID_LOG_SUMP_WATER_BALANCE(String PID_LOG_SUMP_WATER_BALANCE) {
        this.PID_LOG_SUMP_WATER_BALANCE = PID_LOG_SUMP_WATER_BALANCE;
    }

    /**
     * An ordinary text column with no uniqueness annotation; Sugar ORM keys rows on the Long id
     * inherited from SugarRecord, so two rows may carry the same value here.
     */
    public String PID_LOG_SUMP_WATER_BALANCE;
    public String NAMA_SUMP;
    public String WO_NUMBER;
    public String JOB_PLANT;
    public String JOB_PSV;

    public String getEQUIPMENTID_AWL() {
        return EQUIPMENTID_AWL;
    }

    public void setEQUIPMENTID_AWL(String EQUIPMENTID_AWL) {
        this.EQUIPMENTID_AWL = EQUIPMENTID_AWL;
    }

    public float getVOLUME_RUN_OFF() {
        return VOLUME_RUN_OFF;
    }

    public void setVOLUME_RUN_OFF(float VOLUME_RUN_OFF) {
        this.VOLUME_RUN_OFF = VOLUME_RUN_OFF;
    }

    /**
     * Declared float while every other volume is double, so precision is lost past about seven
     * significant digits: 16777217 stored here reads back as 16777216, and copying it into a
     * double keeps that rounding.
     */
    public float VOLUME_RUN_OFF;

    public String getRESULT() {
        return RESULT;
    }

    public void setRESULT(String RESULT) {
        this.RESULT = RESULT;
    }

    public String getACTION() {
        return ACTION;
    }

    public void setACTION(String ACTION) {
        this.ACTION = ACTION;
    }

    public String getENGINEER_VALIDATION() {
        return ENGINEER_VALIDATION;
    }

    public void setENGINEER_VALIDATION(String ENGINEER_VALIDATION) {
        this.ENGINEER_VALIDATION = ENGINEER_VALIDATION;
    }

    /**
     * Free-text columns; nothing in this class limits them to a fixed set of values or ties them
     * to STATUS.
     */
    public String RESULT;
    public String ACTION;
    public String ENGINEER_VALIDATION;

    /**
     * Primitive doubles start at 0.0, so a record saved before these are set stores zero, and a
     * reader cannot tell an unset value from a real zero.
     */
    public double VOLUME_AWAL;
    public double VOLUME_OUT;
    /**
     * Stored independently of DELTA_VOLUME; neither setter recomputes the other, so changing one
     * leaves the other at its old value.
     */
    public double DELTA_VOLUME_ABS;
    public double ELEVASI_AWAL;

    public double getVOLUME_AWAL() {
        return VOLUME_AWAL;
    }

    public void setVOLUME_AWAL(double VOLUME_AWAL) {
        this.VOLUME_AWAL = VOLUME_AWAL;
    }

    public double getVOLUME_OUT() {
        return VOLUME_OUT;
    }

    public void setVOLUME_OUT(double VOLUME_OUT) {
        this.VOLUME_OUT = VOLUME_OUT;
    }

    public double getDELTA_VOLUME_ABS() {
        return DELTA_VOLUME_ABS;
    }

    public void setDELTA_VOLUME_ABS(double DELTA_VOLUME_ABS) {
        this.DELTA_VOLUME_ABS = DELTA_VOLUME_ABS;
    }

    public double getELEVASI_AWAL() {
        return ELEVASI_AWAL;
    }

    public void setELEVASI_AWAL(double ELEVASI_AWAL) {
        this.ELEVASI_AWAL = ELEVASI_AWAL;
    }

    public double getMAX_ELEVASI() {
        return MAX_ELEVASI;
    }

    public void setMAX_ELEVASI(double MAX_ELEVASI) {
        this.MAX_ELEVASI = MAX_ELEVASI;
    }

    /**
     * No check against ELEVASI_AWAL or any other field is made when this is set, so any double,
     * including a negative one, is saved as given.
     */
    public double MAX_ELEVASI;

    public String getRECOMMENDATION() {
        return RECOMMENDATION;
    }

    public void setRECOMMENDATION(String RECOMMENDATION) {
        this.RECOMMENDATION = RECOMMENDATION;
    }

    public String RECOMMENDATION;

    public String getSTATUS_VOLUME_IN() {
        return STATUS_VOLUME_IN;
    }

    public void setSTATUS_VOLUME_IN(String STATUS_VOLUME_IN) {
        this.STATUS_VOLUME_IN = STATUS_VOLUME_IN;
    }

    public String getSTATUS_VOLUME_OUT() {
        return STATUS_VOLUME_OUT;
    }

    public void setSTATUS_VOLUME_OUT(String STATUS_VOLUME_OUT) {
        this.STATUS_VOLUME_OUT = STATUS_VOLUME_OUT;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getTANGGAL() {
        return TANGGAL;
    }

    public void setTANGGAL(String TANGGAL) {
        this.TANGGAL = TANGGAL;
    }

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public String getMODIFIED_BY() {
        return MODIFIED_BY;
    }

    public void setMODIFIED_BY(String MODIFIED_BY) {
        this.MODIFIED_BY = MODIFIED_BY;
    }

    public String getMODIFIED_DATE() {
        return MODIFIED_DATE;
    }

    public void setMODIFIED_DATE(String MODIFIED_DATE) {
        this.MODIFIED_DATE = MODIFIED_DATE;
    }

    public double getSISA_KAPASITAS() {
        return SISA_KAPASITAS;
    }

    public void setSISA_KAPASITAS(double SISA_KAPASITAS) {
        this.SISA_KAPASITAS = SISA_KAPASITAS;
    }

    public String getJOB_PLANT() {
        return JOB_PLANT;
    }

    public void setJOB_PLANT(String JOB_PLANT) {
        this.JOB_PLANT = JOB_PLANT;
    }

    public String getJOB_PSV() {
        return JOB_PSV;
    }

    public void setJOB_PSV(String JOB_PSV) {
        this.JOB_PSV = JOB_PSV;
    }

    public String getWO_NUMBER() {
        return WO_NUMBER;
    }

    public void setWO_NUMBER(String WO_NUMBER) {
        this.WO_NUMBER = WO_NUMBER;
    }

    /**
     * Text status columns, null until set; the class derives none of them from the volume fields.
     */
    public String STATUS_VOLUME_IN;
    public String STATUS_VOLUME_OUT;
    public String STATUS;
    /**
     * TANGGAL, CREATED_DATE and MODIFIED_DATE are Strings, so sorting or comparing them in a query
     * works on text. That matches time order only when every writer uses the same zero-padded,
     * year-first layout.
     */
    public String TANGGAL;
    public String CREATED_BY;
    public String CREATED_DATE;
    public String MODIFIED_BY;
    public String MODIFIED_DATE;
    /**
     * Like the other doubles, SISA_KAPASITAS is a stored value that the class never derives from
     * MAX_ELEVASI or from any volume.
     */
    public double SISA_KAPASITAS;

    public double getDELTA_VOLUME() {
        return DELTA_VOLUME;
    }

    public void setDELTA_VOLUME(double DELTA_VOLUME) {
        this.DELTA_VOLUME = DELTA_VOLUME;
    }

    public double DELTA_VOLUME;

    public String getNAMA_SUMP() {
        return NAMA_SUMP;
    }

    public void setNAMA_SUMP(String NAMA_SUMP) {
        this.NAMA_SUMP = NAMA_SUMP;
    }

    /**
     * Declared after the getters, unlike most fields, but Sugar ORM maps it to a column the same
     * way, since mapping depends on the field itself and not on its position in the source.
     */
    public double VOLUME_AKHIR;

    public double getVOLUME_AKHIR() {
        return VOLUME_AKHIR;
    }

    public void setVOLUME_AKHIR(double VOLUME_AKHIR) {
        this.VOLUME_AKHIR = VOLUME_AKHIR;
    }
}
