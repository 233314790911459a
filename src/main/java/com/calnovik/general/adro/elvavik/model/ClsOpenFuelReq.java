/*
 * Holds one request record of nine values, an int, five strings and three boxed Float values, each
 * as a public field with a getter and setter that add no logic.
 */
package com.calnovik.general.adro.elvavik.model;

public class ClsOpenFuelReq {
    /**
     * id_transation is a primitive int and reads 0 until set.
     */
    public int id_transation;
    public String REQ_BY;
    public String NO_LAMBUNG;
    public String LOCATION_REQUEST;
    /**
     * TGL_REQ is a string; no date parsing or format check happens here.
     */
    public String TGL_REQ;
    /**
     * The three Float fields are boxed and start as null, so unboxing getJATAH_LITER, getKM or
     * getKM_RUN into a float before they are set throws NullPointerException.
     */
    public Float JATAH_LITER;
    public Float KM;
    public Float KM_RUN;
    /**
     * KET_ADJUST is free text, null until set.
     */
    public String KET_ADJUST;

    public int getId_transation() {
        return id_transation;
    }

    public void setId_transation(int id_transation) {
        this.id_transation = id_transation;
    }

    public String getREQ_BY() {
        return REQ_BY;
    }

    public void setREQ_BY(String REQ_BY) {
        this.REQ_BY = REQ_BY;
    }

    public String getNO_LAMBUNG() {
        return NO_LAMBUNG;
    }

    public void setNO_LAMBUNG(String NO_LAMBUNG) {
        this.NO_LAMBUNG = NO_LAMBUNG;
    }

    public String getLOCATION_REQUEST() {
        return LOCATION_REQUEST;
    }

    public void setLOCATION_REQUEST(String LOCATION_REQUEST) {
        this.LOCATION_REQUEST = LOCATION_REQUEST;
    }

    public String getTGL_REQ() {
        return TGL_REQ;
    }

    public void setTGL_REQ(String TGL_REQ) {
        this.TGL_REQ = TGL_REQ;
    }

    public Float getJATAH_LITER() {
        return JATAH_LITER;
    }

    public void setJATAH_LITER(Float JATAH_LITER) {
        this.JATAH_LITER = JATAH_LITER;
    }

    public Float getKM() {
        return KM;
    }

    public void setKM(Float KM) {
        this.KM = KM;
    }

    public Float getKM_RUN() {
        return KM_RUN;
    }

    public void setKM_RUN(Float KM_RUN) {
        this.KM_RUN = KM_RUN;
    }

    public String getKET_ADJUST() {
        return KET_ADJUST;
    }

    public void setKET_ADJUST(String KET_ADJUST) {
        this.KET_ADJUST = KET_ADJUST;
    }
}
