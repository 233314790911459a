/*
 * Holds one record as public fields with plain getters and setters; isapprove is the only int, and
 * the rest are Strings. It keeps pid and pid_request as separate fields, so setting one leaves the
 * other untouched.
 */
package com.calnovik.general.adro.elvavik.model;

public class ClsTakeupRequest {
    public String pid_request;
    public String district;
    public String nrp;
    public String titik_jemput;
    /**
     * No format or emptiness check is applied to these text fields, so null and blank values both
     * pass through.
     */
    public String jam_support;
    public String no_lambung;
    public String driver;
    public String no_telp;
    public String pid;
    /**
     * Defaults to 0 on a new instance; the class gives particular values no meaning and accepts
     * any int.
     */
    public int isapprove;
    public String keterangan;

    public String getDistrict() {
        return district;
    }

    public String getDriver() {
        return driver;
    }

    /**
     * Returns the stored int as is, so a caller treating it as a flag must pick its own test, such
     * as != 0 or == 1, and the two disagree for a value like 2.
     */
    public int getIsapprove() {
        return isapprove;
    }

    public String getJam_support() {
        return jam_support;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getNo_lambung() {
        return no_lambung;
    }

    public String getNo_telp() {
        return no_telp;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getPid_request() {
        return pid_request;
    }

    public String getTitik_jemput() {
        return titik_jemput;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public void setIsapprove(int isapprove) {
        this.isapprove = isapprove;
    }

    public void setJam_support(String jam_support) {
        this.jam_support = jam_support;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setNo_lambung(String no_lambung) {
        this.no_lambung = no_lambung;
    }

    public void setNo_telp(String no_telp) {
        this.no_telp = no_telp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPid_request(String pid_request) {
        this.pid_request = pid_request;
    }

    public void setTitik_jemput(String titik_jemput) {
        this.titik_jemput = titik_jemput;
    }
}
