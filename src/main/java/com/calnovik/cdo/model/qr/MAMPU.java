/*
 * Holds one entry with an int number, three identifier strings, description and evidence text, a
 * SELECTED flag and created and updated strings, in eleven public fields with pass-through
 * accessors; instances are the element type of Intervensi.MAMPU.
 */
package com.calnovik.cdo.model.qr;

public class MAMPU {

    /**
     * An int here but a String in Deviasi.NO_DEVIASI_MAMPU; defaults to 0 when unset.
     */
    public int NO_DEVIASI_MAMPU;
    public String PID_QR_DETAIL_DEVIASI_MAMPU;
    /**
     * Carries the same-named identifiers as Intervensi; nothing here checks that an entry in
     * Intervensi.MAMPU matches its parent's values.
     */
    public String PID_QUICK_RESPONSE_DETAIL_DEVIASI;
    public String PID_QUICK_RESPONSE_HEADER;
    public String DEVIASI_MAMPU_DESC;
    /**
     * Stored as plain text; no format or length is checked.
     */
    public String INTERVENSI_MAMPU_EVIDENCE;
    /**
     * Defaults to false; the getter is isSELECTED, so under JavaBeans naming the property is
     * SELECTED.
     */
    public boolean SELECTED;
    public String CREATED_BY;
    /**
     * Dates are Strings, not date objects, so ordering by them is only lexical unless parsed.
     */
    public String CREATED_DATE;
    public String UPDATED_BY;
    public String UPDATED_DATE;

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public String getDEVIASI_MAMPU_DESC() {
        return DEVIASI_MAMPU_DESC;
    }

    public String getINTERVENSI_MAMPU_EVIDENCE() {
        return INTERVENSI_MAMPU_EVIDENCE;
    }

    public int getNO_DEVIASI_MAMPU() {
        return NO_DEVIASI_MAMPU;
    }

    public String getPID_QR_DETAIL_DEVIASI_MAMPU() {
        return PID_QR_DETAIL_DEVIASI_MAMPU;
    }

    public String getPID_QUICK_RESPONSE_DETAIL_DEVIASI() {
        return PID_QUICK_RESPONSE_DETAIL_DEVIASI;
    }

    public String getPID_QUICK_RESPONSE_HEADER() {
        return PID_QUICK_RESPONSE_HEADER;
    }

    public String getUPDATED_BY() {
        return UPDATED_BY;
    }

    public String getUPDATED_DATE() {
        return UPDATED_DATE;
    }

    public boolean isSELECTED() {
        return SELECTED;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public void setDEVIASI_MAMPU_DESC(String DEVIASI_MAMPU_DESC) {
        this.DEVIASI_MAMPU_DESC = DEVIASI_MAMPU_DESC;
    }

    public void setINTERVENSI_MAMPU_EVIDENCE(String INTERVENSI_MAMPU_EVIDENCE) {
        this.INTERVENSI_MAMPU_EVIDENCE = INTERVENSI_MAMPU_EVIDENCE;
    }

    public void setNO_DEVIASI_MAMPU(int NO_DEVIASI_MAMPU) {
        this.NO_DEVIASI_MAMPU = NO_DEVIASI_MAMPU;
    }

    public void setPID_QR_DETAIL_DEVIASI_MAMPU(String PID_QR_DETAIL_DEVIASI_MAMPU) {
        this.PID_QR_DETAIL_DEVIASI_MAMPU = PID_QR_DETAIL_DEVIASI_MAMPU;
    }

    public void setPID_QUICK_RESPONSE_DETAIL_DEVIASI(String PID_QUICK_RESPONSE_DETAIL_DEVIASI) {
        this.PID_QUICK_RESPONSE_DETAIL_DEVIASI = PID_QUICK_RESPONSE_DETAIL_DEVIASI;
    }

    public void setPID_QUICK_RESPONSE_HEADER(String PID_QUICK_RESPONSE_HEADER) {
        this.PID_QUICK_RESPONSE_HEADER = PID_QUICK_RESPONSE_HEADER;
    }

    public void setSELECTED(boolean SELECTED) {
        this.SELECTED = SELECTED;
    }

    public void setUPDATED_BY(String UPDATED_BY) {
        this.UPDATED_BY = UPDATED_BY;
    }

    /**
     * Overwrites the field unconditionally, accepting null.
     */
    public void setUPDATED_DATE(String UPDATED_DATE) {
        this.UPDATED_DATE = UPDATED_DATE;
    }
}
