/*
 * Holds one record as a Sugar ORM entity whose table and columns Sugar derives from the class name
 * and the public field names. Every field is a String, reached directly or through getter and
 * setter pairs that only read or assign, so nothing here validates or converts a value. Sugar uses
 * the implicit no-argument constructor to rebuild instances from stored rows.
 */
package com.calnovik.onepama.table.facheck;

import com.orm.SugarRecord;

public class tbl_t_facheck_eq extends SugarRecord {

    public String ID;
    public String EQUIP_NO;
    public String FLEET_NO;
    public String NAMA;
    public String NRP;
    /**
     * DATETIME_INPUT, TANGGAL and JAM_FATIGUE are text, so any ordering or comparison on them goes
     * by characters, not by time, and they need parsing before any time arithmetic.
     */
    public String DATETIME_INPUT;
    public String TANGGAL;
    public String SHIFT;
    public String DISTRICT;
    public String JAM_FATIGUE;
    public String PARKIR_DESC;
    public String KRITERIA_FATIGUE_DESC;
    /**
     * NRP_PELAKU and NAMA_PEMBUAT are independent of NRP and NAMA, and nothing in the class copies
     * or checks one pair against the other.
     */
    public String NRP_PELAKU;
    public String NAMA_PEMBUAT;
    public String LOCATION_DESC;

    /**
     * Each accessor reads or writes only its own field, and public access to the same field has
     * the identical effect.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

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

    public String getDATETIME_INPUT() {
        return DATETIME_INPUT;
    }

    public void setDATETIME_INPUT(String DATETIME_INPUT) {
        this.DATETIME_INPUT = DATETIME_INPUT;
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

    public String getPARKIR_DESC() {
        return PARKIR_DESC;
    }

    public void setPARKIR_DESC(String PARKIR_DESC) {
        this.PARKIR_DESC = PARKIR_DESC;
    }

    public String getKRITERIA_FATIGUE_DESC() {
        return KRITERIA_FATIGUE_DESC;
    }

    public void setKRITERIA_FATIGUE_DESC(String KRITERIA_FATIGUE_DESC) {
        this.KRITERIA_FATIGUE_DESC = KRITERIA_FATIGUE_DESC;
    }

    public String getNRP_PELAKU() {
        return NRP_PELAKU;
    }

    public void setNRP_PELAKU(String NRP_PELAKU) {
        this.NRP_PELAKU = NRP_PELAKU;
    }

    public String getNAMA_PEMBUAT() {
        return NAMA_PEMBUAT;
    }

    public void setNAMA_PEMBUAT(String NAMA_PEMBUAT) {
        this.NAMA_PEMBUAT = NAMA_PEMBUAT;
    }

    public String getLOCATION_DESC() {
        return LOCATION_DESC;
    }

    public void setLOCATION_DESC(String LOCATION_DESC) {
        this.LOCATION_DESC = LOCATION_DESC;
    }
}
