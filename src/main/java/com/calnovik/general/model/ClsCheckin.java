/*
 * Holds nine String values as public fields, with a plain getter and setter for each and no
 * parsing or validation. koordinat and tanggal stay raw Strings in whatever format the writer
 * supplied, and every field starts null.
 */
package com.calnovik.general.model;

public class ClsCheckin {
    public String pid;
    public String imei;
    public String macadd;
    public String tanggal;
    public String koordinat;
    public String nrp;
    /**
     * Declares three fields in one statement. Their accessors sit in different places, direction
     * first and lokasi and district at the end, but they behave like the rest.
     */
    public String lokasi,district,direction;

    public ClsCheckin() {
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMacadd() {
        return macadd;
    }

    public void setMacadd(String macadd) {
        this.macadd = macadd;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getKoordinat() {
        return koordinat;
    }

    public void setKoordinat(String koordinat) {
        this.koordinat = koordinat;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
