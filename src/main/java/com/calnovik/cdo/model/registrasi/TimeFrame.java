/*
 * Holds planned start and end dates for LANGKAH1 through LANGKAH4, eight strings in all, and is
 * embedded in Registrasi as TIME_FRAME. The dates stay as text: this class parses nothing, fixes
 * no format and does not check that a start precedes its end or that one LANGKAH ends before the
 * next begins.
 */
package com.calnovik.cdo.model.registrasi;

public class TimeFrame {
    /**
     * Each field defaults to null, so a caller that parses these must handle both a missing value
     * and text in an unexpected format.
     */
    public String LANGKAH1_PLAN_ENDDATE;
    public String LANGKAH1_PLAN_STARTDATE;
    public String LANGKAH2_PLAN_ENDDATE;
    public String LANGKAH2_PLAN_STARTDATE;
    public String LANGKAH3_PLAN_ENDDATE;
    public String LANGKAH3_PLAN_STARTDATE;
    public String LANGKAH4_PLAN_ENDDATE;
    public String LANGKAH4_PLAN_STARTDATE;

    /**
     * Getters return the exact string that was set, with no conversion to a date type.
     */
    public String getLANGKAH1_PLAN_ENDDATE() {
        return LANGKAH1_PLAN_ENDDATE;
    }

    public String getLANGKAH1_PLAN_STARTDATE() {
        return LANGKAH1_PLAN_STARTDATE;
    }

    public String getLANGKAH2_PLAN_ENDDATE() {
        return LANGKAH2_PLAN_ENDDATE;
    }

    public String getLANGKAH2_PLAN_STARTDATE() {
        return LANGKAH2_PLAN_STARTDATE;
    }

    public String getLANGKAH3_PLAN_ENDDATE() {
        return LANGKAH3_PLAN_ENDDATE;
    }

    public String getLANGKAH3_PLAN_STARTDATE() {
        return LANGKAH3_PLAN_STARTDATE;
    }

    public String getLANGKAH4_PLAN_ENDDATE() {
        return LANGKAH4_PLAN_ENDDATE;
    }

    public String getLANGKAH4_PLAN_STARTDATE() {
        return LANGKAH4_PLAN_STARTDATE;
    }

    /**
     * Setters accept any string, including empty or unparseable text, so ordering rules such as
     * start before end rest entirely with the caller.
     */
    public void setLANGKAH1_PLAN_ENDDATE(String LANGKAH1_PLAN_ENDDATE) {
        this.LANGKAH1_PLAN_ENDDATE = LANGKAH1_PLAN_ENDDATE;
    }

    public void setLANGKAH1_PLAN_STARTDATE(String LANGKAH1_PLAN_STARTDATE) {
        this.LANGKAH1_PLAN_STARTDATE = LANGKAH1_PLAN_STARTDATE;
    }

    public void setLANGKAH2_PLAN_ENDDATE(String LANGKAH2_PLAN_ENDDATE) {
        this.LANGKAH2_PLAN_ENDDATE = LANGKAH2_PLAN_ENDDATE;
    }

    public void setLANGKAH2_PLAN_STARTDATE(String LANGKAH2_PLAN_STARTDATE) {
        this.LANGKAH2_PLAN_STARTDATE = LANGKAH2_PLAN_STARTDATE;
    }

    public void setLANGKAH3_PLAN_ENDDATE(String LANGKAH3_PLAN_ENDDATE) {
        this.LANGKAH3_PLAN_ENDDATE = LANGKAH3_PLAN_ENDDATE;
    }

    public void setLANGKAH3_PLAN_STARTDATE(String LANGKAH3_PLAN_STARTDATE) {
        this.LANGKAH3_PLAN_STARTDATE = LANGKAH3_PLAN_STARTDATE;
    }

    public void setLANGKAH4_PLAN_ENDDATE(String LANGKAH4_PLAN_ENDDATE) {
        this.LANGKAH4_PLAN_ENDDATE = LANGKAH4_PLAN_ENDDATE;
    }

    public void setLANGKAH4_PLAN_STARTDATE(String LANGKAH4_PLAN_STARTDATE) {
        this.LANGKAH4_PLAN_STARTDATE = LANGKAH4_PLAN_STARTDATE;
    }
}
