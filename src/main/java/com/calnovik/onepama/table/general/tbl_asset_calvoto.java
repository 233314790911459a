/*
 * Stores one record of twenty-three string fields and two int fields, SUBMIT and UPLOADED, as a
 * SugarRecord row. Field names are upper case and used as they stand, so the getter and setter
 * names repeat them, for example getNO_ASSET and setNO_ASSET. Fields such as LATITUDE, POWER_VOLT
 * and TANGGAL are kept as text, and SUBMIT and UPLOADED are the only numeric fields. Callers set
 * the values and persist through the inherited SugarRecord methods; nothing here computes or
 * checks any field.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_asset_calvoto extends SugarRecord {
    public String DISTRICT;
    public String BACKBONE_KONDISI;
    public String AP_KONDISI;
    public String KONDISI_SOLAR_CELL;
    /**
     * LATITUDE and LONGITUDE are strings, so they keep exactly the digits given, such as
     * "-0.5012", and any arithmetic needs them parsed first.
     */
    public String LATITUDE;
    /**
     * The POWER_, OUTPUT_SC_ and OUTPUT_BATTERY_ groups are each split into separate _VOLT and
     * _AMP strings; nothing here relates or combines them.
     */
    public String POWER_VOLT;
    public String CREATED_DATE;
    public String CREATED_BY;
    public String LONGITUDE;
    public String OUTPUT_SC_VOLT;
    public String OUTPUT_SC_AMP;
    public String OUTPUT_BATTERY_AMP;
    public String MODIFIED_DATE;
    public String FUSE_KONDISI;
    public String REMARKS;
    public String NAMA_ASSET;
    public String POWER_AMP;
    public String OUTPUT_BATTERY_VOLT;
    public String MODIFIED_BY;
    /**
     * ID_CALVOTO and PID are ordinary text fields, separate from the id SugarRecord assigns to the
     * row, and nothing here keeps them unique.
     */
    public String ID_CALVOTO;
    public String TANGGAL;
    public String PID;
    public String NO_ASSET;
    /**
     * SUBMIT and UPLOADED are ints, so a new object holds 0 in both until a setter or direct
     * assignment changes them, unlike the string fields, which start as null.
     */
    public int SUBMIT;
    public int UPLOADED;

    // Getter methods
    public String getDISTRICT() {
        return DISTRICT;
    }

    public String getBACKBONE_KONDISI() {
        return BACKBONE_KONDISI;
    }

    public String getAP_KONDISI() {
        return AP_KONDISI;
    }

    public String getKONDISI_SOLAR_CELL() {
        return KONDISI_SOLAR_CELL;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }

    public String getPOWER_VOLT() {
        return POWER_VOLT;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public String getOUTPUT_SC_VOLT() {
        return OUTPUT_SC_VOLT;
    }

    public String getOUTPUT_SC_AMP() {
        return OUTPUT_SC_AMP;
    }

    public String getOUTPUT_BATTERY_AMP() {
        return OUTPUT_BATTERY_AMP;
    }

    public String getMODIFIED_DATE() {
        return MODIFIED_DATE;
    }

    public String getFUSE_KONDISI() {
        return FUSE_KONDISI;
    }

    public String getREMARKS() {
        return REMARKS;
    }

    public String getNAMA_ASSET() {
        return NAMA_ASSET;
    }

    public String getPOWER_AMP() {
        return POWER_AMP;
    }

    public String getOUTPUT_BATTERY_VOLT() {
        return OUTPUT_BATTERY_VOLT;
    }

    public String getMODIFIED_BY() {
        return MODIFIED_BY;
    }

    public String getID_CALVOTO() {
        return ID_CALVOTO;
    }

    public String getTANGGAL() {
        return TANGGAL;
    }

    public String getPID() {
        return PID;
    }

    public String getNO_ASSET() {
        return NO_ASSET;
    }

    /**
     * Returns the int as stored, which is 0 if it was never set.
     */
    public int getSUBMIT() {
        return SUBMIT;
    }

    public int getUPLOADED() {
        return UPLOADED;
    }

    // Setter methods
    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }

    public void setBACKBONE_KONDISI(String BACKBONE_KONDISI) {
        this.BACKBONE_KONDISI = BACKBONE_KONDISI;
    }

    public void setAP_KONDISI(String AP_KONDISI) {
        this.AP_KONDISI = AP_KONDISI;
    }

    public void setKONDISI_SOLAR_CELL(String KONDISI_SOLAR_CELL) {
        this.KONDISI_SOLAR_CELL = KONDISI_SOLAR_CELL;
    }

    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public void setPOWER_VOLT(String POWER_VOLT) {
        this.POWER_VOLT = POWER_VOLT;
    }

    /**
     * setCREATED_DATE and setMODIFIED_DATE take any text; no setter here updates MODIFIED_DATE or
     * MODIFIED_BY on its own.
     */
    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public void setOUTPUT_SC_VOLT(String OUTPUT_SC_VOLT) {
        this.OUTPUT_SC_VOLT = OUTPUT_SC_VOLT;
    }

    public void setOUTPUT_SC_AMP(String OUTPUT_SC_AMP) {
        this.OUTPUT_SC_AMP = OUTPUT_SC_AMP;
    }

    public void setOUTPUT_BATTERY_AMP(String OUTPUT_BATTERY_AMP) {
        this.OUTPUT_BATTERY_AMP = OUTPUT_BATTERY_AMP;
    }

    public void setMODIFIED_DATE(String MODIFIED_DATE) {
        this.MODIFIED_DATE = MODIFIED_DATE;
    }

    public void setFUSE_KONDISI(String FUSE_KONDISI) {
        this.FUSE_KONDISI = FUSE_KONDISI;
    }

    public void setREMARKS(String REMARKS) {
        this.REMARKS = REMARKS;
    }

    public void setNAMA_ASSET(String NAMA_ASSET) {
        this.NAMA_ASSET = NAMA_ASSET;
    }

    public void setPOWER_AMP(String POWER_AMP) {
        this.POWER_AMP = POWER_AMP;
    }

    public void setOUTPUT_BATTERY_VOLT(String OUTPUT_BATTERY_VOLT) {
        this.OUTPUT_BATTERY_VOLT = OUTPUT_BATTERY_VOLT;
    }

    public void setMODIFIED_BY(String MODIFIED_BY) {
        this.MODIFIED_BY = MODIFIED_BY;
    }

    public void setID_CALVOTO(String ID_CALVOTO) {
        this.ID_CALVOTO = ID_CALVOTO;
    }

    public void setTANGGAL(String TANGGAL) {
        this.TANGGAL = TANGGAL;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setNO_ASSET(String NO_ASSET) {
        this.NO_ASSET = NO_ASSET;
    }

    /**
     * Any int is accepted, negative values included; no allowed range is enforced.
     */
    public void setSUBMIT(int SUBMIT) {
        this.SUBMIT = SUBMIT;
    }

    /**
     * setUPLOADED changes only the object in memory; the stored row keeps its old value until save
     * runs again.
     */
    public void setUPLOADED(int UPLOADED) {
        this.UPLOADED = UPLOADED;
    }
}
