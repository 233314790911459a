/*
 * Carries one row of text fields plus an amount and a day count, as a mutable Serializable bean.
 * Its public fields are also reached through plain getters and setters that add no validation.
 * Values pass through untouched, and nothing here links AMOUNT to JML_HARI or computes one from
 * the other.
 */
package com.calnovik.general.jiep.surat_tugas.model;

import java.io.Serializable;

public class ClsDeklarasiUlapUpd implements Serializable {

    public String CREATED_BY, CREATED_DATE, CREATED_NAME, PID, PID_DOC, JENIS, LOKASI, CURRENCY
            , KETERANGAN, LAST_UPDATE, LAST_UPDATE_BY, LAST_UPDATE_NAME, sType, DESCRIPTION;
    /**
     * AMOUNT is a double, so it can hold fractions, unlike the int amounts in
     * ClsDetailZalveViaEstimasi. Being binary floating point, a value such as 0.1 is stored only
     * approximately.
     */
    public double AMOUNT;
    /**
     * JML_HARI starts at 0, and its setter accepts any int, including negative values.
     */
    public int JML_HARI;

    public double getAMOUNT() {
        return AMOUNT;
    }

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public String getCREATED_NAME() {
        return CREATED_NAME;
    }

    public String getCURRENCY() {
        return CURRENCY;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getJENIS() {
        return JENIS;
    }

    public int getJML_HARI() {
        return JML_HARI;
    }

    public String getKETERANGAN() {
        return KETERANGAN;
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

    public String getLOKASI() {
        return LOKASI;
    }

    public String getPID() {
        return PID;
    }

    public String getPID_DOC() {
        return PID_DOC;
    }

    /**
     * The lower-case field sType gets the accessor pair getsType and setsType, so a JavaBeans
     * introspector names this property sType. The other properties keep their upper-case names.
     */
    public String getsType() {
        return sType;
    }

    public void setAMOUNT(double AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public void setCREATED_NAME(String CREATED_NAME) {
        this.CREATED_NAME = CREATED_NAME;
    }

    public void setCURRENCY(String CURRENCY) {
        this.CURRENCY = CURRENCY;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public void setJENIS(String JENIS) {
        this.JENIS = JENIS;
    }

    public void setJML_HARI(int JML_HARI) {
        this.JML_HARI = JML_HARI;
    }

    public void setKETERANGAN(String KETERANGAN) {
        this.KETERANGAN = KETERANGAN;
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

    public void setLOKASI(String LOKASI) {
        this.LOKASI = LOKASI;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setPID_DOC(String PID_DOC) {
        this.PID_DOC = PID_DOC;
    }

    public void setsType(String sType) {
        this.sType = sType;
    }
}
