/*
 * Monthly summary for one operator, delivered as the monthly object of ClsIPOMonthlyDaily:
 * identity strings for the operator, superior, district, department and period, plus six boxed
 * Double measures. Field names are the JSON keys letter for letter, and every getter and setter
 * passes its value through unchanged.
 */
package com.calnovik.rapor_operator.model;

/**
 * Not Serializable, unlike ClsHauler.
 */
public class ClsIPOMonthly {
    public String DEPT_CODE, DSTRCT_CODE, GL_SUPERIOR_NAME, GL_SUPERIOR_NRP,
            INSENTIF_MONTHLY_PID, NAME, NRP, PERIOD;
    /**
     * AVG and TOTAL values arrive already computed, and this class does no averaging or summing;
     * each field is null when missing, so unboxing it throws NullPointerException.
     */
    public Double FE_VALUE, FPI_AVG, FPT_AVG, JKP_TOTAL, PDTY_AVG, PROD_FOR_FPI_AVG;

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public Double getFE_VALUE() {
        return FE_VALUE;
    }

    public Double getFPI_AVG() {
        return FPI_AVG;
    }

    public Double getFPT_AVG() {
        return FPT_AVG;
    }

    public String getGL_SUPERIOR_NAME() {
        return GL_SUPERIOR_NAME;
    }

    public String getGL_SUPERIOR_NRP() {
        return GL_SUPERIOR_NRP;
    }

    public String getINSENTIF_MONTHLY_PID() {
        return INSENTIF_MONTHLY_PID;
    }

    public Double getJKP_TOTAL() {
        return JKP_TOTAL;
    }

    public String getNAME() {
        return NAME;
    }

    public String getNRP() {
        return NRP;
    }

    public Double getPDTY_AVG() {
        return PDTY_AVG;
    }

    /**
     * PERIOD is raw text; it is not converted to, or checked against, the period string sent to
     * getListMonthlyDaily.
     */
    public String getPERIOD() {
        return PERIOD;
    }

    public Double getPROD_FOR_FPI_AVG() {
        return PROD_FOR_FPI_AVG;
    }

    public void setDEPT_CODE(String DEPT_CODE) {
        this.DEPT_CODE = DEPT_CODE;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public void setFE_VALUE(Double FE_VALUE) {
        this.FE_VALUE = FE_VALUE;
    }

    public void setFPI_AVG(Double FPI_AVG) {
        this.FPI_AVG = FPI_AVG;
    }

    public void setFPT_AVG(Double FPT_AVG) {
        this.FPT_AVG = FPT_AVG;
    }

    public void setGL_SUPERIOR_NAME(String GL_SUPERIOR_NAME) {
        this.GL_SUPERIOR_NAME = GL_SUPERIOR_NAME;
    }

    public void setGL_SUPERIOR_NRP(String GL_SUPERIOR_NRP) {
        this.GL_SUPERIOR_NRP = GL_SUPERIOR_NRP;
    }

    public void setINSENTIF_MONTHLY_PID(String INSENTIF_MONTHLY_PID) {
        this.INSENTIF_MONTHLY_PID = INSENTIF_MONTHLY_PID;
    }

    public void setJKP_TOTAL(Double JKP_TOTAL) {
        this.JKP_TOTAL = JKP_TOTAL;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    /**
     * setNRP does not touch NAME, so changing one without the other leaves the pair mismatched.
     */
    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setPDTY_AVG(Double PDTY_AVG) {
        this.PDTY_AVG = PDTY_AVG;
    }

    public void setPERIOD(String PERIOD) {
        this.PERIOD = PERIOD;
    }

    public void setPROD_FOR_FPI_AVG(Double PROD_FOR_FPI_AVG) {
        this.PROD_FOR_FPI_AVG = PROD_FOR_FPI_AVG;
    }
}
