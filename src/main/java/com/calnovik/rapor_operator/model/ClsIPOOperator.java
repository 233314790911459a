/*
 * Holds one row of ten values in public fields that callers can read or overwrite directly or
 * through the matching getters and setters, with nothing checked or derived on either path. The
 * ten-argument constructor is the only way to build an instance, so every field starts with
 * whatever the caller passes, nulls included.
 */
package com.calnovik.rapor_operator.model;

public class ClsIPOOperator {
    public String INSENTIF_MONTHLY_PID;
    public String PERIOD;
    public String DSTRCT_CODE;
    public String GL_SUPERIOR_NRP;
    public String GL_SUPERIOR_NAME;
    public String NRP;
    public String NAME;
    /**
     * The three Double fields are boxed and may be null; unboxing a null one into a double, as in
     * arithmetic, throws NullPointerException.
     */
    public Double FPI_AVG;
    public Double FPT_AVG;
    public Double JKP_TOTAL;

    /**
     * Arguments are assigned by position, and seven are Strings while three are Doubles, so
     * swapping two of the same type still compiles; pid lands in INSENTIF_MONTHLY_PID, unit in
     * DSTRCT_CODE, NRPGL and NAMEGL fill the GL_SUPERIOR pair, and NRPOPR and NAMEOPR fill NRP and
     * NAME.
     */
    public ClsIPOOperator(String pid, String period, String unit, String NRPGL, String NAMEGL, String NRPOPR,
                          String NAMEOPR, Double FPI, Double FPT, Double JKP) {
        this.INSENTIF_MONTHLY_PID = pid;
        this.PERIOD = period;
        this.DSTRCT_CODE = unit;
        this.GL_SUPERIOR_NRP = NRPGL;
        this.GL_SUPERIOR_NAME = NAMEGL;
        this.NRP = NRPOPR;
        this.NAME = NAMEOPR;
        this.FPI_AVG = FPI;
        this.FPT_AVG = FPT;
        this.JKP_TOTAL = JKP;
    }

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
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

    public String getPERIOD() {
        return PERIOD;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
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

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setPERIOD(String PERIOD) {
        this.PERIOD = PERIOD;
    }
}
