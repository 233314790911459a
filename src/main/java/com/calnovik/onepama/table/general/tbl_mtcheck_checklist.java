/*
 * Holds one checklist entry as a Sugar ORM record. Each public field becomes a column of a SQLite
 * table tied to this class, and SugarRecord adds the numeric row id and the save, find and delete
 * calls. The ID_MTCH column also appears in tbl_mtcheck_device and tbl_mtcheck_image, so rows can
 * be matched on it, but nothing here enforces that match. Every reading, coordinate and date is
 * kept as text, so any arithmetic or date handling happens in callers. The getters and setters
 * only read and write public fields that callers can also touch directly, and neither path
 * validates or converts anything.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * Renaming the class or any field changes the table or column name Sugar ORM maps to, so rows
 * written under the old names are no longer read back into these fields.
 */
public class tbl_mtcheck_checklist extends SugarRecord {
    /**
     * PID is an ordinary text column, separate from the numeric id that SugarRecord manages;
     * changing PID does not change which row save() updates.
     */
    public String PID;
    public String ID_CHECKLIST;
    public String ID_MTCH;
    public String DISTRICT;
    public String AP_KONDISI;
    public String BACKBONE_KONDISI;
    public String FUSE_KONDISI;
    public String KONDISI_SOLAR_CELL;
    /**
     * The amp and volt readings are strings, so a value such as "12.5" is stored exactly as
     * entered, and a blank or non-numeric value is accepted too; callers must parse them and
     * handle failure before doing math.
     */
    public String OUTPUT_SC_AMP;
    public String OUTPUT_SC_VOLT;
    public String OUTPUT_BATTERY_AMP;
    public String OUTPUT_BATTERY_VOLT;
    public String POWER_VOLT;
    public String POWER_AMP;
    public String TANGGAL;
    /**
     * The coordinates are text as well; they keep whatever precision the caller's string has, and
     * no range check is made on either one.
     */
    public String LONGITUDE;
    public String LATITUDE;
    public String REMARKS;
    public String CREATED_BY;
    public String CREATED_DATE;
    public String MODIFIED_BY;
    public String MODIFIED_DATE;
    /**
     * SUBMIT and UPLOADED are ints that start at 0 on a fresh instance, as Java defaults them; the
     * meaning of other values is set by the code that writes them, not here.
     */
    public int SUBMIT;
    public int UPLOADED;

    /**
     * Sugar ORM creates instances through this public no-argument constructor when loading rows,
     * so it has to stay callable without arguments.
     */
    public tbl_mtcheck_checklist() {
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getID_CHECKLIST() {
        return ID_CHECKLIST;
    }

    public void setID_CHECKLIST(String ID_CHECKLIST) {
        this.ID_CHECKLIST = ID_CHECKLIST;
    }

    public String getID_MTCH() {
        return ID_MTCH;
    }

    public void setID_MTCH(String ID_MTCH) {
        this.ID_MTCH = ID_MTCH;
    }

    public String getDISTRICT() {
        return DISTRICT;
    }

    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }

    public String getAP_KONDISI() {
        return AP_KONDISI;
    }

    public void setAP_KONDISI(String AP_KONDISI) {
        this.AP_KONDISI = AP_KONDISI;
    }

    public String getBACKBONE_KONDISI() {
        return BACKBONE_KONDISI;
    }

    public void setBACKBONE_KONDISI(String BACKBONE_KONDISI) {
        this.BACKBONE_KONDISI = BACKBONE_KONDISI;
    }

    public String getFUSE_KONDISI() {
        return FUSE_KONDISI;
    }

    public void setFUSE_KONDISI(String FUSE_KONDISI) {
        this.FUSE_KONDISI = FUSE_KONDISI;
    }

    public String getKONDISI_SOLAR_CELL() {
        return KONDISI_SOLAR_CELL;
    }

    public void setKONDISI_SOLAR_CELL(String KONDISI_SOLAR_CELL) {
        this.KONDISI_SOLAR_CELL = KONDISI_SOLAR_CELL;
    }

    public String getOUTPUT_SC_AMP() {
        return OUTPUT_SC_AMP;
    }

    public void setOUTPUT_SC_AMP(String OUTPUT_SC_AMP) {
        this.OUTPUT_SC_AMP = OUTPUT_SC_AMP;
    }

    public String getOUTPUT_SC_VOLT() {
        return OUTPUT_SC_VOLT;
    }

    public void setOUTPUT_SC_VOLT(String OUTPUT_SC_VOLT) {
        this.OUTPUT_SC_VOLT = OUTPUT_SC_VOLT;
    }

    public String getOUTPUT_BATTERY_AMP() {
        return OUTPUT_BATTERY_AMP;
    }

    public void setOUTPUT_BATTERY_AMP(String OUTPUT_BATTERY_AMP) {
        this.OUTPUT_BATTERY_AMP = OUTPUT_BATTERY_AMP;
    }

    public String getOUTPUT_BATTERY_VOLT() {
        return OUTPUT_BATTERY_VOLT;
    }

    public void setOUTPUT_BATTERY_VOLT(String OUTPUT_BATTERY_VOLT) {
        this.OUTPUT_BATTERY_VOLT = OUTPUT_BATTERY_VOLT;
    }

    public String getPOWER_VOLT() {
        return POWER_VOLT;
    }

    public void setPOWER_VOLT(String POWER_VOLT) {
        this.POWER_VOLT = POWER_VOLT;
    }

    public String getPOWER_AMP() {
        return POWER_AMP;
    }

    public void setPOWER_AMP(String POWER_AMP) {
        this.POWER_AMP = POWER_AMP;
    }

    public String getTANGGAL() {
        return TANGGAL;
    }

    public void setTANGGAL(String TANGGAL) {
        this.TANGGAL = TANGGAL;
    }

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }

    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public String getREMARKS() {
        return REMARKS;
    }

    public void setREMARKS(String REMARKS) {
        this.REMARKS = REMARKS;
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

    public int getSUBMIT() {
        return SUBMIT;
    }

    public void setSUBMIT(int SUBMIT) {
        this.SUBMIT = SUBMIT;
    }

    public int getUPLOADED() {
        return UPLOADED;
    }

    public void setUPLOADED(int UPLOADED) {
        this.UPLOADED = UPLOADED;
    }
}
