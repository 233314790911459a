/*
 * Holds one record of text values and two flags as a mutable bean: every field is public and has a
 * matching getter and setter that read or write it directly, with no checks, conversion or
 * defaults beyond Java's own. The class implements Serializable, and its fields are all String or
 * boolean, so Java serialization carries them as they are. No call order is needed, and any field
 * may be set or read at any time.
 */
package com.calnovik.general.jiep.surat_tugas.model;

import java.io.Serializable;

public class ClsDeklarasiTujuan implements Serializable {

    /**
     * Every String starts as null until it is set. Date-like fields such as TGL_BERANGKAT,
     * TGL_KEMBALI, CREATED_DATETIME and LAST_UPDATE are held as text, so no format is checked or
     * parsed here.
     */
    public String PID, PID_DOC, PIC_NRP, PIC_NAMA, WILAYAH, KOTA_BANDARA, TUJUAN
            , KEPERLUAN, TGL_BERANGKAT, TGL_KEMBALI, CREATED_BY, CREATED_DATETIME, CREATED_NAME, LAST_UPDATE_BY, LAST_UPDATE, LAST_UPDATE_NAME;
    /**
     * Both flags start false, so an object that never had them set reads as false rather than as
     * unknown.
     */
    public boolean IS_JOBSITE, IS_DEKLARASI;

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public String getCREATED_DATETIME() {
        return CREATED_DATETIME;
    }

    public String getCREATED_NAME() {
        return CREATED_NAME;
    }

    public String getKEPERLUAN() {
        return KEPERLUAN;
    }

    public String getKOTA_BANDARA() {
        return KOTA_BANDARA;
    }

    public String getLAST_UPDATE() {
        return LAST_UPDATE;
    }

    public String getLAST_UPDATE_BY() {
        return LAST_UPDATE_BY;
    }

    public String getLAST_UPDATE_NAME() {
        return LAST_UPDATE_NAME;
    }

    public String getPIC_NAMA() {
        return PIC_NAMA;
    }

    public String getPIC_NRP() {
        return PIC_NRP;
    }

    public String getPID() {
        return PID;
    }

    public String getPID_DOC() {
        return PID_DOC;
    }

    public String getTGL_BERANGKAT() {
        return TGL_BERANGKAT;
    }

    public String getTGL_KEMBALI() {
        return TGL_KEMBALI;
    }

    public String getTUJUAN() {
        return TUJUAN;
    }

    public String getWILAYAH() {
        return WILAYAH;
    }

    /**
     * The boolean getters use the is prefix. A JavaBeans introspector therefore reports them as
     * properties named IS_DEKLARASI and IS_JOBSITE, keeping the upper case because the first two
     * letters are capitals.
     */
    public boolean isIS_DEKLARASI() {
        return IS_DEKLARASI;
    }

    public boolean isIS_JOBSITE() {
        return IS_JOBSITE;
    }

    /**
     * Setters store the argument as given, including null or empty text. They return void, so
     * calls cannot be chained.
     */
    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public void setCREATED_DATETIME(String CREATED_DATETIME) {
        this.CREATED_DATETIME = CREATED_DATETIME;
    }

    public void setCREATED_NAME(String CREATED_NAME) {
        this.CREATED_NAME = CREATED_NAME;
    }

    public void setIS_DEKLARASI(boolean IS_DEKLARASI) {
        this.IS_DEKLARASI = IS_DEKLARASI;
    }

    public void setIS_JOBSITE(boolean IS_JOBSITE) {
        this.IS_JOBSITE = IS_JOBSITE;
    }

    public void setKEPERLUAN(String KEPERLUAN) {
        this.KEPERLUAN = KEPERLUAN;
    }

    public void setKOTA_BANDARA(String KOTA_BANDARA) {
        this.KOTA_BANDARA = KOTA_BANDARA;
    }

    public void setLAST_UPDATE(String LAST_UPDATE) {
        this.LAST_UPDATE = LAST_UPDATE;
    }

    public void setLAST_UPDATE_BY(String LAST_UPDATE_BY) {
        this.LAST_UPDATE_BY = LAST_UPDATE_BY;
    }

    public void setLAST_UPDATE_NAME(String LAST_UPDATE_NAME) {
        this.LAST_UPDATE_NAME = LAST_UPDATE_NAME;
    }

    public void setPIC_NAMA(String PIC_NAMA) {
        this.PIC_NAMA = PIC_NAMA;
    }

    public void setPIC_NRP(String PIC_NRP) {
        this.PIC_NRP = PIC_NRP;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setPID_DOC(String PID_DOC) {
        this.PID_DOC = PID_DOC;
    }

    public void setTGL_BERANGKAT(String TGL_BERANGKAT) {
        this.TGL_BERANGKAT = TGL_BERANGKAT;
    }

    public void setTGL_KEMBALI(String TGL_KEMBALI) {
        this.TGL_KEMBALI = TGL_KEMBALI;
    }

    public void setTUJUAN(String TUJUAN) {
        this.TUJUAN = TUJUAN;
    }

    public void setWILAYAH(String WILAYAH) {
        this.WILAYAH = WILAYAH;
    }
}
