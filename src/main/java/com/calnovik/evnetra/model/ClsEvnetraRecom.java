/*
 * Holds one element of the getListRecomRange response, mapped by Gson through exact field names.
 */
package com.calnovik.evnetra.model;

public class ClsEvnetraRecom {
    public String PID;
    /**
     * Kept as a string, so any arithmetic or comparison needs parsing first, and a non-numeric
     * value would fail at that point rather than here.
     */
    public String PERCENTAGE;
    public String TANGGAL_VARCHAR;
    public String NRP_GL;
    public String NAME;
    public String POS_TITLE;
    public String DEPT_CODE;
    public String DISTRIK;
    /**
     * The only int field, so when its key is missing Gson leaves it at 0 instead of null, and a
     * missing value cannot be told apart from a real 0.
     */
    public int STATUS_OJI;

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getPERCENTAGE() {
        return PERCENTAGE;
    }

    public void setPERCENTAGE(String PERCENTAGE) {
        this.PERCENTAGE = PERCENTAGE;
    }

    public String getTANGGAL_VARCHAR() {
        return TANGGAL_VARCHAR;
    }

    public void setTANGGAL_VARCHAR(String TANGGAL_VARCHAR) {
        this.TANGGAL_VARCHAR = TANGGAL_VARCHAR;
    }

    public String getNRP_GL() {
        return NRP_GL;
    }

    public void setNRP_GL(String NRP_GL) {
        this.NRP_GL = NRP_GL;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getPOS_TITLE() {
        return POS_TITLE;
    }

    public void setPOS_TITLE(String POS_TITLE) {
        this.POS_TITLE = POS_TITLE;
    }

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public void setDEPT_CODE(String DEPT_CODE) {
        this.DEPT_CODE = DEPT_CODE;
    }

    public String getDISTRIK() {
        return DISTRIK;
    }

    public void setDISTRIK(String DISTRIK) {
        this.DISTRIK = DISTRIK;
    }

    public int getSTATUS_OJI() {
        return STATUS_OJI;
    }

    public void setSTATUS_OJI(int STATUS_OJI) {
        this.STATUS_OJI = STATUS_OJI;
    }
}
