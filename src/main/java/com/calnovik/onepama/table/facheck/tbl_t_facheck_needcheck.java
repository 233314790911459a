/*
 * Holds one record as a Sugar ORM entity, mapped to a table named after the class with a column
 * for each public field, read and written directly or through plain getters and setters.
 * JAM_FATIGUE_CONV is the only field here that is not a String.
 */
package com.calnovik.onepama.table.facheck;

import com.orm.SugarRecord;

import java.util.Date;

public class tbl_t_facheck_needcheck extends SugarRecord {

    public String EQUIP_NO;
    public String FLEET_NO;
    public String NAMA;
    public String NRP;
    public String TANGGAL;
    public String SHIFT;
    public String DISTRICT;
    public String JAM_FATIGUE;
    public String KRITERIA_FATIGUE_DESC;
    /**
     * A java.util.Date kept alongside the text JAM_FATIGUE. Nothing in this class derives one from
     * the other, so they agree only if callers set both. The getter hands out this same mutable
     * Date, so changing the returned object alters this record's field.
     */
    public Date JAM_FATIGUE_CONV;

    public String getEQUIP_NO() {
        return EQUIP_NO;
    }

    public void setEQUIP_NO(String EQUIP_NO) {
        this.EQUIP_NO = EQUIP_NO;
    }

    public String getFLEET_NO() {
        return FLEET_NO;
    }

    public void setFLEET_NO(String FLEET_NO) {
        this.FLEET_NO = FLEET_NO;
    }

    public String getNAMA() {
        return NAMA;
    }

    public void setNAMA(String NAMA) {
        this.NAMA = NAMA;
    }

    public String getNRP() {
        return NRP;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public String getTANGGAL() {
        return TANGGAL;
    }

    public void setTANGGAL(String TANGGAL) {
        this.TANGGAL = TANGGAL;
    }

    public String getSHIFT() {
        return SHIFT;
    }

    public void setSHIFT(String SHIFT) {
        this.SHIFT = SHIFT;
    }

    public String getDISTRICT() {
        return DISTRICT;
    }

    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }

    public String getJAM_FATIGUE() {
        return JAM_FATIGUE;
    }

    public void setJAM_FATIGUE(String JAM_FATIGUE) {
        this.JAM_FATIGUE = JAM_FATIGUE;
    }

    public String getKRITERIA_FATIGUE_DESC() {
        return KRITERIA_FATIGUE_DESC;
    }

    public void setKRITERIA_FATIGUE_DESC(String KRITERIA_FATIGUE_DESC) {
        this.KRITERIA_FATIGUE_DESC = KRITERIA_FATIGUE_DESC;
    }

    public Date getJAM_FATIGUE_CONV() {
        return JAM_FATIGUE_CONV;
    }

    public void setJAM_FATIGUE_CONV(Date JAM_FATIGUE_CONV) {
        this.JAM_FATIGUE_CONV = JAM_FATIGUE_CONV;
    }

}
