/*
 * Carries one row of P2H review data as thirteen public String fields, each with a getter and
 * setter that store and return the value unchanged.
 */
package com.calnovik.general.mtbu.phd.model;

public class ClsP2HDashboardReviewMtbu {


    /**
     * Public fields can be read or written directly, bypassing the accessors, and each one is null
     * until assigned.
     */
    public String nrp;
    public String nama;
    public String ftw;
    public String district;
    public String company;
    public String status;
    public String warna;
    public String tanggal;
    public String p2h;
    /**
     * hari_ke, severity and persentase are stored as text, so any numeric use needs parsing by the
     * caller, which must handle null and non-numeric values.
     */
    public String hari_ke;
    public String severity;
    public String persentase;
    public String shift;

    /**
     * No accessor trims, validates or converts, so an empty string or null set here comes back
     * exactly the same.
     */
    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getFtw() {
        return ftw;
    }

    public String getDistrict() {
        return district;
    }

    public String getCompany() {
        return company;
    }

    public String getStatus() {
        return status;
    }

    public String getWarna() {
        return warna;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getP2h() {
        return p2h;
    }

    public String getHari_ke() {
        return hari_ke;
    }

    public String getSeverity() {
        return severity;
    }

    public String getPersentase() {
        return persentase;
    }

    public String getShift() {
        return shift;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setFtw(String ftw) {
        this.ftw = ftw;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWarna(String warna) {
        this.warna = warna;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setP2h(String p2h) {
        this.p2h = p2h;
    }

    public void setHari_ke(String hari_ke) {
        this.hari_ke = hari_ke;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public void setPersentase(String persentase) {
        this.persentase = persentase;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }
}
