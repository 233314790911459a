/*
 * Stores eleven string values in public fields with plain getters and setters and no other logic.
 * Because every value is a String, nothing here parses tanggal or the two times, or checks that
 * jamtiba comes after jamberangkat. Any field may be null or empty.
 */
package com.calnovik.general.mtbu.bis.model;

public class ClsTransportRoute {
    public String pid;
    public String bis;
    public String dari;
    public String tujuan;
    public String tanggal;
    /**
     * Both times are plain strings, so comparing them orders them as text. Without zero padding,
     * for example, "9:00" sorts after "10:00", because '9' is greater than '1'.
     */
    public String jamberangkat;
    public String jamtiba;
    public String shift;
    public String district;
    /**
     * The driver name and the driver nrp are separate fields, and no link between them is
     * enforced.
     */
    public String driver_nama;
    public String driver_nrp;

    public String getBis() {
        return bis;
    }

    public String getDari() {
        return dari;
    }

    public String getDistrict() {
        return district;
    }

    public String getDriver_nama() {
        return driver_nama;
    }

    public String getDriver_nrp() {
        return driver_nrp;
    }

    public String getJamberangkat() {
        return jamberangkat;
    }

    public String getJamtiba() {
        return jamtiba;
    }

    public String getPid() {
        return pid;
    }

    public String getShift() {
        return shift;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getTujuan() {
        return tujuan;
    }

    public void setBis(String bis) {
        this.bis = bis;
    }

    public void setDari(String dari) {
        this.dari = dari;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDriver_nama(String driver_nama) {
        this.driver_nama = driver_nama;
    }

    public void setDriver_nrp(String driver_nrp) {
        this.driver_nrp = driver_nrp;
    }

    public void setJamberangkat(String jamberangkat) {
        this.jamberangkat = jamberangkat;
    }

    public void setJamtiba(String jamtiba) {
        this.jamtiba = jamtiba;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }
}
