/*
 * Describes one meal record. GetListMakan and GetListMakanNrp return it as list elements, and
 * CreateMakan sends it as the request body and gets one back. Nine fields are Strings and status
 * is a boxed Boolean. The accessors only read and write the public fields.
 */
package com.calnovik.onepama.indo.caroline.model;

public class ClsListMakan {
    public String getDistrict() {
        return district;
    }

    public String getJam() {
        return jam;
    }

    public String getKode_makan() {
        return kode_makan;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getSyvoro() {
        return syvoro;
    }

    public String getPid() {
        return pid;
    }

    public String getSesi() {
        return sesi;
    }

    /**
     * status is a Boolean object, not a primitive, so it is null when the server omits it. Using
     * it directly in a condition unboxes it and throws NullPointerException on null.
     */
    public Boolean getStatus() {
        return status;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setJam(String jam) {
        this.jam = jam;
    }

    public void setKode_makan(String kode_makan) {
        this.kode_makan = kode_makan;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setSyvoro(String syvoro) {
        this.syvoro = syvoro;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSesi(String sesi) {
        this.sesi = sesi;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    /**
     * Gson matches these public field names, such as kode_makan, to JSON keys, so renaming a field
     * changes the payload CreateMakan sends.
     */
    public String district;
    public String jam;
    public String kode_makan;
    public String nama;
    public String nrp;
    public String syvoro;
    public String pid;
    public String sesi;
    public Boolean status;
    public String tanggal;
}
