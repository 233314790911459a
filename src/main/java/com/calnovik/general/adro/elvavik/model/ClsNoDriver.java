/*
 * Holds one record of six string values, the same names as ClsBreakdownSarana without breakdown,
 * though the two types are unrelated and one cannot be passed where the other is expected.
 */
package com.calnovik.general.adro.elvavik.model;

public class ClsNoDriver {
    public String pid;
    public String nrp;
    public String no_lambung;
    public String posisi;
    public String district;
    /**
     * inserted_date is a plain string with no format check, null until set.
     */
    public String inserted_date;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getNo_lambung() {
        return no_lambung;
    }

    public void setNo_lambung(String no_lambung) {
        this.no_lambung = no_lambung;
    }

    public String getPosisi() {
        return posisi;
    }

    public void setPosisi(String posisi) {
        this.posisi = posisi;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getInserted_date() {
        return inserted_date;
    }

    public void setInserted_date(String inserted_date) {
        this.inserted_date = inserted_date;
    }
}
