/*
 * Holds one row of the get_timesheet response. Every field is a String filled by Gson from the
 * identically named JSON key, so IN, OUT and OT arrive as text and must be parsed before any
 * arithmetic.
 */
package com.calnovik.optrack.model;

public class ClsOptracktimesheet {
    public String NRP;
    public String NAMA;
    public String TANGGAL;
    public String SHIFT;
    public String IN;
    public String OUT;
    /**
     * OT and ABSENT carry no numeric or boolean type, so the caller has to tell a text value such
     * as "1" apart from a null left by a missing key.
     */
    public String OT;
    public String ABSENT;

    public String getNRP() {
        return NRP;
    }

    public String getNAMA() {
        return NAMA;
    }

    public String getTANGGAL() {
        return TANGGAL;
    }

    public String getSHIFT() {
        return SHIFT;
    }

    public String getIN() {
        return IN;
    }

    public String getOUT() {
        return OUT;
    }

    public String getOT() {
        return OT;
    }

    public String getABSENT() {
        return ABSENT;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setNAMA(String NAMA) {
        this.NAMA = NAMA;
    }

    public void setTANGGAL(String TANGGAL) {
        this.TANGGAL = TANGGAL;
    }

    public void setSHIFT(String SHIFT) {
        this.SHIFT = SHIFT;
    }

    public void setIN(String IN) {
        this.IN = IN;
    }

    public void setOUT(String OUT) {
        this.OUT = OUT;
    }

    public void setOT(String OT) {
        this.OT = OT;
    }

    public void setABSENT(String ABSENT) {
        this.ABSENT = ABSENT;
    }
}
