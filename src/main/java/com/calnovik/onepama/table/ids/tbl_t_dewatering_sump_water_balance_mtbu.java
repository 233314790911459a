/*
 * Holds one flat row of text and numeric columns that Sugar ORM persists, with every public
 * non-static field mapped to a column of the table for this class. Rows are written and read
 * through the save() and find methods inherited from SugarRecord. The getters and setters only
 * pass values through, so direct field access is equivalent. Unlike the log record, it has no
 * RESULT, ACTION or ENGINEER_VALIDATION columns, and its key text is PID_SUMP_WATER_BALANCE.
 */
package com.calnovik.onepama.table.ids;

import com.orm.SugarRecord;

public class tbl_t_dewatering_sump_water_balance_mtbu extends SugarRecord {
    /**
     * Null until a caller sets it, and saved as null in that case.
     */
    public String EQUIPMENTID_AWL;

    public float getVOLUME_RUN_OFF() {
        return VOLUME_RUN_OFF;
    }

    public void setVOLUME_RUN_OFF(float VOLUME_RUN_OFF) {
        this.VOLUME_RUN_OFF = VOLUME_RUN_OFF;
    }

    /**
     * A float among double volumes: only about seven significant digits survive, so 16777217 is
     * saved as 16777216.
     */
    public float VOLUME_RUN_OFF;

    public String getPID_SUMP_WATER_BALANCE() {
        return PID_SUMP_WATER_BALANCE;
    }

    public void setPID_SUMP_WATER_BALANCE(String PID_SUMP_WATER_BALANCE) {
        this.PID_SUMP_WATER_BALANCE = PID_SUMP_WATER_BALANCE;
    }

    /**
     * Plain text with no uniqueness constraint; the row identity Sugar ORM uses is the inherited
     * Long id, so saving two objects with equal values here creates two rows.
     */
    public String PID_SUMP_WATER_BALANCE;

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
     * Primitive doubles default to 0.0, so a row saved without setting them records zeros that
     * look the same as measured zeros.
     */
    public double VOLUME_AWAL;
    public double VOLUME_OUT;
    /**
     * DELTA_VOLUME_ABS and DELTA_VOLUME are separate stored columns; no code here keeps one equal
     * to the absolute value of the other.
     */
    public double DELTA_VOLUME_ABS;
    public double ELEVASI_AWAL;
    public double MAX_ELEVASI;

    public String getRECOMMENDATION() {
        return RECOMMENDATION;
    }

    public void setRECOMMENDATION(String RECOMMENDATION) {
        this.RECOMMENDATION = RECOMMENDATION;
    }

    public String RECOMMENDATION;

    public String getEQUIPMENTID_AWL() {
        return EQUIPMENTID_AWL;
    }

    public void setEQUIPMENTID_AWL(String EQUIPMENTID_AWL) {
        this.EQUIPMENTID_AWL = EQUIPMENTID_AWL;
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
     * Text columns that hold whatever the setters receive, null included; no accessor trims or
     * validates them.
     */
    public String STATUS_VOLUME_IN;
    public String STATUS_VOLUME_OUT;
    public String STATUS;
    /**
     * Dates are kept as text, so ordering by TANGGAL or CREATED_DATE in a query is lexical. It
     * follows time order only if every writer uses one zero-padded, year-first format.
     */
    public String TANGGAL;
    public String CREATED_BY;
    public String CREATED_DATE;
    public String MODIFIED_BY;
    public String MODIFIED_DATE;
    /**
     * Stored as given and never computed here from MAX_ELEVASI or the volume columns.
     */
    public double SISA_KAPASITAS;
    public String JOB_PLANT;
    public String JOB_PSV;
    public String WO_NUMBER;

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

    public String NAMA_SUMP;

    /**
     * Like every double here, this is 0.0 until set and is persisted by save() even if no caller
     * assigned it.
     */
    public double VOLUME_AKHIR;

    public double getVOLUME_AKHIR() {
        return VOLUME_AKHIR;
    }

    public void setVOLUME_AKHIR(double VOLUME_AKHIR) {
        this.VOLUME_AKHIR = VOLUME_AKHIR;
    }
}
