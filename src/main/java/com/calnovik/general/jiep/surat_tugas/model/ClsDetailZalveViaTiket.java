/*
 * Holds one row of detail values as public String fields, linked to a parent record through
 * PID_DOC alongside its own PID, plus fields recording who created and last updated it. Every
 * field also has a getter and a setter that read or assign that same field with no checks, so
 * callers can use either path interchangeably. Unset fields stay null, because the class sets no
 * defaults of its own.
 */
package com.calnovik.general.jiep.surat_tugas.model;

public class ClsDetailZalveViaTiket {
    /**
     * PID identifies this row, while PID_DOC holds the identifier of the record it belongs to.
     * Nothing here keeps the two in step, so the caller must set both.
     */
    public String PID;
    public String PID_DOC;
    /**
     * TANGGAL is kept as a String, so no parsing or format check happens here and any text the
     * caller supplies is stored as is.
     */
    public String TANGGAL;
    /**
     * JAM_ID and JAM_DESC are stored separately, so updating one never changes the other.
     */
    public String JAM_ID;
    public String JAM_DESC;
    public String DARI;
    public String KE;
    public String KETERANGAN;
    public String CREATED_BY;
    public String CREATED_NAME;
    public String LAST_UPDATE;
    public String LAST_UPDATE_BY;
    public String LAST_UPDATE_NAME;

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getPID_DOC() {
        return PID_DOC;
    }

    public void setPID_DOC(String PID_DOC) {
        this.PID_DOC = PID_DOC;
    }

    public String getTANGGAL() {
        return TANGGAL;
    }

    public void setTANGGAL(String TANGGAL) {
        this.TANGGAL = TANGGAL;
    }

    public String getJAM_ID() {
        return JAM_ID;
    }

    public void setJAM_ID(String JAM_ID) {
        this.JAM_ID = JAM_ID;
    }

    public String getJAM_DESC() {
        return JAM_DESC;
    }

    public void setJAM_DESC(String JAM_DESC) {
        this.JAM_DESC = JAM_DESC;
    }

    public String getDARI() {
        return DARI;
    }

    public void setDARI(String DARI) {
        this.DARI = DARI;
    }

    public String getKE() {
        return KE;
    }

    public void setKE(String KE) {
        this.KE = KE;
    }

    public String getKETERANGAN() {
        return KETERANGAN;
    }

    public void setKETERANGAN(String KETERANGAN) {
        this.KETERANGAN = KETERANGAN;
    }

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public String getCREATED_NAME() {
        return CREATED_NAME;
    }

    public void setCREATED_NAME(String CREATED_NAME) {
        this.CREATED_NAME = CREATED_NAME;
    }

    public String getLAST_UPDATE() {
        return LAST_UPDATE;
    }

    public void setLAST_UPDATE(String LAST_UPDATE) {
        this.LAST_UPDATE = LAST_UPDATE;
    }

    public String getLAST_UPDATE_BY() {
        return LAST_UPDATE_BY;
    }

    public void setLAST_UPDATE_BY(String LAST_UPDATE_BY) {
        this.LAST_UPDATE_BY = LAST_UPDATE_BY;
    }

    public String getLAST_UPDATE_NAME() {
        return LAST_UPDATE_NAME;
    }

    public void setLAST_UPDATE_NAME(String LAST_UPDATE_NAME) {
        this.LAST_UPDATE_NAME = LAST_UPDATE_NAME;
    }
}
