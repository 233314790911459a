/*
 * Stores one row carrying the PID_P2H text that tbl_p2h_detail rows repeat, along with EQUIP_NO,
 * DSTRCT_CODE and other descriptive fields, as a Sugar ORM record. SIAP, SUBMIT and isUpload are
 * ints that start at 0. Everything else is text, including TANGGAL, JAM, HM_UNIT and
 * KOORDINAT_GPS, so nothing here parses a number, time or coordinate. Each accessor only reads or
 * writes its public field.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_p2h_header extends SugarRecord {
    public String PID_P2H;
    public String EQUIP_NO;
    public String JAM;
    /**
     * SIAP and SUBMIT accept any int; this class gives their values no meaning and checks no
     * range.
     */
    public int    SIAP;
    public String LOKASI;
    public String TANGGAL;
    public int    SUBMIT;
    public String DSTRCT_CODE;
    public String HM_UNIT;
    public String JENIS_UNIT;
    public String CREATED_BY;
    public String KOORDINAT_GPS;
    /**
     * Spelled isUpload here but isUploaded in tbl_p2h_detail, so code that marks a header and its
     * detail rows must use both names, and Sugar ORM derives a different column from each.
     */
    public int    isUpload;

    public int getIsUpload() {
        return isUpload;
    }

    public String getPID_P2H() {
        return PID_P2H;
    }

    public String getEQUIP_NO() {
        return EQUIP_NO;
    }

    public String getJAM() {
        return JAM;
    }

    public int getSIAP() {
        return SIAP;
    }

    public String getLOKASI() {
        return LOKASI;
    }

    public String getTANGGAL() {
        return TANGGAL;
    }

    public int getSUBMIT() {
        return SUBMIT;
    }

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public String getHM_UNIT() {
        return HM_UNIT;
    }

    public String getJENIS_UNIT() {
        return JENIS_UNIT;
    }

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public String getKOORDINAT_GPS() {
        return KOORDINAT_GPS;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    public void setPID_P2H(String PID_P2H) {
        this.PID_P2H = PID_P2H;
    }

    public void setEQUIP_NO(String EQUIP_NO) {
        this.EQUIP_NO = EQUIP_NO;
    }

    public void setJAM(String JAM) {
        this.JAM = JAM;
    }

    public void setSIAP(int SIAP) {
        this.SIAP = SIAP;
    }

    public void setLOKASI(String LOKASI) {
        this.LOKASI = LOKASI;
    }

    public void setTANGGAL(String TANGGAL) {
        this.TANGGAL = TANGGAL;
    }

    public void setSUBMIT(int SUBMIT) {
        this.SUBMIT = SUBMIT;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public void setHM_UNIT(String HM_UNIT) {
        this.HM_UNIT = HM_UNIT;
    }

    public void setJENIS_UNIT(String JENIS_UNIT) {
        this.JENIS_UNIT = JENIS_UNIT;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public void setKOORDINAT_GPS(String KOORDINAT_GPS) {
        this.KOORDINAT_GPS = KOORDINAT_GPS;
    }

    /**
     * Empty constructor required for Sugar ORM's reflective loading.
     */
    public tbl_p2h_header() {
    }

}
