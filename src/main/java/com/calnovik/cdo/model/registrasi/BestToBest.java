/*
 * Holds one record of twelve independent string fields: codes, names, identifiers and a title.
 * Each is exposed both as a public field and through a getter and setter that only read or write
 * it. BestToBestResponse wraps a list of these as its data. No field is derived from another, so
 * setting one never updates the rest.
 */
package com.calnovik.cdo.model.registrasi;

public class BestToBest {
    /**
     * The three code fields are separate strings, and nothing here checks that they belong
     * together.
     */
    public String DEPT_CODE;
    public String DIV_CODE;
    public String DSTRCT_CODE;
    public String JUDUL;
    public String KATEGORI_NI_DESC;
    public String NAMA_SEL;
    public String NILAI_INTI_ID;
    /**
     * NILAI_INTI_ID and NILAI_INTI_PID are distinct fields, and nothing keeps them in step, so a
     * lookup must use the intended one.
     */
    public String NILAI_INTI_PID;
    public String PU_SEL_ID;
    public String PU_SEL_NAME;
    public String STATUS_JUARA;
    /**
     * TAHUN_JUARA is text, not a number, so sorting it compares characters. For example, "9" sorts
     * after "10" because '9' is greater than '1'.
     */
    public String TAHUN_JUARA;

    public BestToBest(){}

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public String getDIV_CODE() {
        return DIV_CODE;
    }

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public String getJUDUL() {
        return JUDUL;
    }

    public String getKATEGORI_NI_DESC() {
        return KATEGORI_NI_DESC;
    }

    public String getNAMA_SEL() {
        return NAMA_SEL;
    }

    public String getNILAI_INTI_ID() {
        return NILAI_INTI_ID;
    }

    public String getNILAI_INTI_PID() {
        return NILAI_INTI_PID;
    }

    public String getPU_SEL_ID() {
        return PU_SEL_ID;
    }

    public String getPU_SEL_NAME() {
        return PU_SEL_NAME;
    }

    public String getSTATUS_JUARA() {
        return STATUS_JUARA;
    }

    public String getTAHUN_JUARA() {
        return TAHUN_JUARA;
    }

    public void setDEPT_CODE(String DEPT_CODE) {
        this.DEPT_CODE = DEPT_CODE;
    }

    public void setDIV_CODE(String DIV_CODE) {
        this.DIV_CODE = DIV_CODE;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public void setJUDUL(String JUDUL) {
        this.JUDUL = JUDUL;
    }

    public void setKATEGORI_NI_DESC(String KATEGORI_NI_DESC) {
        this.KATEGORI_NI_DESC = KATEGORI_NI_DESC;
    }

    public void setNAMA_SEL(String NAMA_SEL) {
        this.NAMA_SEL = NAMA_SEL;
    }

    public void setNILAI_INTI_ID(String NILAI_INTI_ID) {
        this.NILAI_INTI_ID = NILAI_INTI_ID;
    }

    public void setNILAI_INTI_PID(String NILAI_INTI_PID) {
        this.NILAI_INTI_PID = NILAI_INTI_PID;
    }

    public void setPU_SEL_ID(String PU_SEL_ID) {
        this.PU_SEL_ID = PU_SEL_ID;
    }

    public void setPU_SEL_NAME(String PU_SEL_NAME) {
        this.PU_SEL_NAME = PU_SEL_NAME;
    }

    public void setSTATUS_JUARA(String STATUS_JUARA) {
        this.STATUS_JUARA = STATUS_JUARA;
    }

    public void setTAHUN_JUARA(String TAHUN_JUARA) {
        this.TAHUN_JUARA = TAHUN_JUARA;
    }
}
