/*
 * Holds ten int counts and two String fields, each with a plain getter and setter. No field is
 * derived from another: AR is stored, not computed from the day counts, so keeping the counts
 * consistent is up to whoever fills the object. The ints default to 0, so an unset count reads as
 * 0 rather than null.
 */
package com.calnovik.general.adro.pandora.model;

public class ClsPandoraAR {

    /**
     * The upper-case field names give accessors such as getAR and getHARI_EFEKTIF. Under JavaBeans
     * naming rules these map to the properties "AR" and "HARI_EFEKTIF", keeping the upper-case
     * spelling.
     */
    public int AR;
    public int CUTI;
    public int HADIR;
    public int HARI_EFEKTIF;
    public int HARI_KALENDER;
    public int HARI_OFF;
    public int IJIN;
    public int MANGKIR;
    public String NRP;
    public String PERIODE;
    public int SAKIT;
    public int TUGAS;

    public int getAR() {
        return AR;
    }

    public int getCUTI() {
        return CUTI;
    }

    public int getHADIR() {
        return HADIR;
    }

    public int getHARI_EFEKTIF() {
        return HARI_EFEKTIF;
    }

    public int getHARI_KALENDER() {
        return HARI_KALENDER;
    }

    public int getHARI_OFF() {
        return HARI_OFF;
    }

    public int getIJIN() {
        return IJIN;
    }

    public int getMANGKIR() {
        return MANGKIR;
    }

    public String getNRP() {
        return NRP;
    }

    public String getPERIODE() {
        return PERIODE;
    }

    public int getSAKIT() {
        return SAKIT;
    }

    public int getTUGAS() {
        return TUGAS;
    }

    /**
     * Setters accept any int, including negatives, with no range check.
     */
    public void setAR(int AR) {
        this.AR = AR;
    }

    public void setCUTI(int CUTI) {
        this.CUTI = CUTI;
    }

    public void setHADIR(int HADIR) {
        this.HADIR = HADIR;
    }

    public void setHARI_EFEKTIF(int HARI_EFEKTIF) {
        this.HARI_EFEKTIF = HARI_EFEKTIF;
    }

    public void setHARI_KALENDER(int HARI_KALENDER) {
        this.HARI_KALENDER = HARI_KALENDER;
    }

    public void setHARI_OFF(int HARI_OFF) {
        this.HARI_OFF = HARI_OFF;
    }

    public void setIJIN(int IJIN) {
        this.IJIN = IJIN;
    }

    public void setMANGKIR(int MANGKIR) {
        this.MANGKIR = MANGKIR;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setPERIODE(String PERIODE) {
        this.PERIODE = PERIODE;
    }

    public void setSAKIT(int SAKIT) {
        this.SAKIT = SAKIT;
    }

    public void setTUGAS(int TUGAS) {
        this.TUGAS = TUGAS;
    }
}
