/*
 * Holds one set of values with three double amounts, a currency text and audit texts, plus an
 * sType string, all as public fields with plain accessors. It is Serializable, and every field is
 * a String or a double, so standard serialization covers the whole object.
 */
package com.calnovik.general.jiep.surat_tugas.model;

import java.io.Serializable;

public class ClsDeklarasiPengeluaran implements Serializable {
    /**
     * All Strings default to null. TANGGAL and the date fields are unparsed text, and CURRENCY is
     * not checked against the amounts.
     */
    public String PID,PID_DOC,
            TANGGAL,LOKASI,KETERANGAN,CURRENCY,
            CREATED_DATE,CREATED_BY,CREATED_NAME,
            LAST_UPDATE,LAST_UPDATE_BY,LAST_UPDATE_NAME,
            sType;
    /**
     * These doubles default to 0.0 and keep binary fractions, so 0.1 + 0.2 adds up to
     * 0.30000000000000004 rather than exactly 0.3. No total of the three is stored or computed
     * here.
     */
    public double HOTEL_MAKAN,TRANSPORTASI,DOC_OTHERS;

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

    /**
     * Amount getters return the stored double unrounded.
     */
    public double getDOC_OTHERS() {
        return DOC_OTHERS;
    }

    public double getHOTEL_MAKAN() {
        return HOTEL_MAKAN;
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

    public String getTANGGAL() {
        return TANGGAL;
    }

    public double getTRANSPORTASI() {
        return TRANSPORTASI;
    }

    public String getsType() {
        return sType;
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

    /**
     * Amount setters accept any double, including negative values and NaN, without checking.
     */
    public void setDOC_OTHERS(double DOC_OTHERS) {
        this.DOC_OTHERS = DOC_OTHERS;
    }

    public void setHOTEL_MAKAN(double HOTEL_MAKAN) {
        this.HOTEL_MAKAN = HOTEL_MAKAN;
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

    public void setTANGGAL(String TANGGAL) {
        this.TANGGAL = TANGGAL;
    }

    public void setTRANSPORTASI(double TRANSPORTASI) {
        this.TRANSPORTASI = TRANSPORTASI;
    }

    public void setsType(String sType) {
        this.sType = sType;
    }
}
