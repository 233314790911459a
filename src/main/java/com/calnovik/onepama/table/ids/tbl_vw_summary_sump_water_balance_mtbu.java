/*
 * Persists 24 public fields through Sugar ORM, with every field declared first and followed by a
 * pass-through getter and setter for each one. It carries the same columns as
 * tbl_t_dewatering_sump_water_balance_mtbu except CREATED_BY, MODIFIED_BY and MODIFIED_DATE, and
 * adds RESULT, ACTION and ENGINEER_VALIDATION. Because it extends SugarRecord, it is saved to its
 * own table like any other entity, and nothing here restricts it to reading.
 */
package com.calnovik.onepama.table.ids;

import com.orm.SugarRecord;

public class tbl_vw_summary_sump_water_balance_mtbu extends SugarRecord {
    /**
     * Null until set; callers that read these String fields from a loaded row must handle null for
     * any column that was never written.
     */
    public String EQUIPMENTID_AWL;
    /**
     * Float, not double, so values above 16777216 or with many decimals are rounded on assignment,
     * for example 16777217 becomes 16777216.
     */
    public float VOLUME_RUN_OFF;
    /**
     * Text identifier with no uniqueness annotation; rows are told apart by the inherited Long id,
     * not by this value.
     */
    public String PID_SUMP_WATER_BALANCE;
    /**
     * Primitive doubles cannot be null, so an unset value reads as 0.0 both before and after
     * save().
     */
    public double VOLUME_AWAL;
    public double VOLUME_OUT;
    /**
     * Held separately from DELTA_VOLUME at the end of the list; neither is computed from the
     * other.
     */
    public double DELTA_VOLUME_ABS;
    public double ELEVASI_AWAL;
    public double MAX_ELEVASI;
    public String RECOMMENDATION;
    public String STATUS_VOLUME_IN;
    public String STATUS_VOLUME_OUT;
    public String STATUS;
    /**
     * TANGGAL and CREATED_DATE are text, so comparisons and sorting run character by character and
     * match time order only for a consistent zero-padded, year-first format.
     */
    public String TANGGAL;
    public String CREATED_DATE;
    /**
     * A stored number only; the class never derives it from MAX_ELEVASI or the volume fields.
     */
    public double SISA_KAPASITAS;
    public String JOB_PLANT;
    public String JOB_PSV;
    public String WO_NUMBER;
    public double DELTA_VOLUME;
    public double VOLUME_AKHIR;
    public String NAMA_SUMP;
    /**
     * Free-text columns that the record keeps but the non-log water-balance record lacks; no value
     * set is enforced here.
     */
    public String RESULT;
    public String ACTION;
    public String ENGINEER_VALIDATION;

    /**
     * Every accessor below only reads or writes its field, so mixing direct field access with
     * these methods gives the same result.
     */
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

    public String getPID_SUMP_WATER_BALANCE() {
        return PID_SUMP_WATER_BALANCE;
    }

    public void setPID_SUMP_WATER_BALANCE(String PID_SUMP_WATER_BALANCE) {
        this.PID_SUMP_WATER_BALANCE = PID_SUMP_WATER_BALANCE;
    }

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

    public String getRECOMMENDATION() {
        return RECOMMENDATION;
    }

    public void setRECOMMENDATION(String RECOMMENDATION) {
        this.RECOMMENDATION = RECOMMENDATION;
    }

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

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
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

    public double getDELTA_VOLUME() {
        return DELTA_VOLUME;
    }

    public void setDELTA_VOLUME(double DELTA_VOLUME) {
        this.DELTA_VOLUME = DELTA_VOLUME;
    }

    public double getVOLUME_AKHIR() {
        return VOLUME_AKHIR;
    }

    public void setVOLUME_AKHIR(double VOLUME_AKHIR) {
        this.VOLUME_AKHIR = VOLUME_AKHIR;
    }

    public String getNAMA_SUMP() {
        return NAMA_SUMP;
    }

    public void setNAMA_SUMP(String NAMA_SUMP) {
        this.NAMA_SUMP = NAMA_SUMP;
    }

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
}
