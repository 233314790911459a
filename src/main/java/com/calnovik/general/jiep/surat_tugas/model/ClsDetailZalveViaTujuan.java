/*
 * Holds one detail row as public fields with pass-through accessors: PID and PID_DOC, the strings
 * WILAYAH, TUJUAN, KEPERLUAN, TGL_BERANGKAT, TGL_KEMBALI, PIC_NRP and PIC_NAMA, two boolean flags
 * and audit strings. It shares WILAYAH through IS_JOBSITE with ClsTujuanDinas. It adds PID,
 * PID_DOC, IS_DEKLARASI and the audit fields, and it lacks KOTA_BANDARA and CURRENCY. Only the
 * shared names line up between the two classes.
 */
package com.calnovik.general.jiep.surat_tugas.model;

public class ClsDetailZalveViaTujuan {
    public String PID;
    public String PID_DOC;
    public String WILAYAH;
    public String TUJUAN;
    public String KEPERLUAN;
    /**
     * TGL_BERANGKAT and TGL_KEMBALI are Strings with no parsing or comparison, so any pair of
     * values is accepted as given.
     */
    public String TGL_BERANGKAT;
    public String TGL_KEMBALI;
    public String PIC_NRP;
    public String PIC_NAMA;
    /**
     * Both flags are primitive booleans, so an object that is never set reads false, and an unset
     * flag cannot be told from an explicit false. Changing them to Boolean would allow null but
     * would alter every caller of isIS_JOBSITE and isIS_DEKLARASI.
     */
    public boolean IS_JOBSITE;
    public boolean IS_DEKLARASI;
    public String CREATED_BY;
    public String CREATED_NAME;
    /**
     * Unlike ClsDetailZalveViaTiket, this class keeps CREATED_DATETIME as well as LAST_UPDATE,
     * both as plain strings.
     */
    public String CREATED_DATETIME;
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

    public String getWILAYAH() {
        return WILAYAH;
    }

    public void setWILAYAH(String WILAYAH) {
        this.WILAYAH = WILAYAH;
    }

    public String getTUJUAN() {
        return TUJUAN;
    }

    public void setTUJUAN(String TUJUAN) {
        this.TUJUAN = TUJUAN;
    }

    public String getKEPERLUAN() {
        return KEPERLUAN;
    }

    public void setKEPERLUAN(String KEPERLUAN) {
        this.KEPERLUAN = KEPERLUAN;
    }

    public String getTGL_BERANGKAT() {
        return TGL_BERANGKAT;
    }

    public void setTGL_BERANGKAT(String TGL_BERANGKAT) {
        this.TGL_BERANGKAT = TGL_BERANGKAT;
    }

    public String getTGL_KEMBALI() {
        return TGL_KEMBALI;
    }

    public void setTGL_KEMBALI(String TGL_KEMBALI) {
        this.TGL_KEMBALI = TGL_KEMBALI;
    }

    public String getPIC_NRP() {
        return PIC_NRP;
    }

    public void setPIC_NRP(String PIC_NRP) {
        this.PIC_NRP = PIC_NRP;
    }

    public String getPIC_NAMA() {
        return PIC_NAMA;
    }

    public void setPIC_NAMA(String PIC_NAMA) {
        this.PIC_NAMA = PIC_NAMA;
    }

    public boolean isIS_JOBSITE() {
        return IS_JOBSITE;
    }

    public void setIS_JOBSITE(boolean IS_JOBSITE) {
        this.IS_JOBSITE = IS_JOBSITE;
    }

    public boolean isIS_DEKLARASI() {
        return IS_DEKLARASI;
    }

    public void setIS_DEKLARASI(boolean IS_DEKLARASI) {
        this.IS_DEKLARASI = IS_DEKLARASI;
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

    public String getCREATED_DATETIME() {
        return CREATED_DATETIME;
    }

    public void setCREATED_DATETIME(String CREATED_DATETIME) {
        this.CREATED_DATETIME = CREATED_DATETIME;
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
