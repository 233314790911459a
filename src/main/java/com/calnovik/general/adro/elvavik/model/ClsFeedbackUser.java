/*
 * Holds one record of thirteen values, twelve strings and one int, as public fields with getter
 * and setter pairs that store and return them unchanged.
 */
package com.calnovik.general.adro.elvavik.model;

public class ClsFeedbackUser {
    public String pid;
    public String dept;
    public String district;
    /**
     * nama_supplier and kode_supplier are independent fields; setting one never fills or checks
     * the other.
     */
    public String nama_supplier;
    public String kode_supplier;
    /**
     * request_time and tanggal are strings, so no date or time parsing happens here and any format
     * passes through.
     */
    public String request_time;
    public String nrp;
    public String name;
    public String no_lambung;
    public String driver;
    /**
     * bintang is the only primitive field: it reads 0 until set, while every string field reads
     * null.
     */
    public int bintang;
    /**
     * ulasan is stored as given, with no length limit or trimming applied by the setter.
     */
    public String ulasan;
    public String tanggal;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getNama_supplier() {
        return nama_supplier;
    }

    public void setNama_supplier(String nama_supplier) {
        this.nama_supplier = nama_supplier;
    }

    public String getKode_supplier() {
        return kode_supplier;
    }

    public void setKode_supplier(String kode_supplier) {
        this.kode_supplier = kode_supplier;
    }

    public String getRequest_time() {
        return request_time;
    }

    public void setRequest_time(String request_time) {
        this.request_time = request_time;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNo_lambung() {
        return no_lambung;
    }

    public void setNo_lambung(String no_lambung) {
        this.no_lambung = no_lambung;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public int getBintang() {
        return bintang;
    }

    public void setBintang(int bintang) {
        this.bintang = bintang;
    }

    public String getUlasan() {
        return ulasan;
    }

    public void setUlasan(String ulasan) {
        this.ulasan = ulasan;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
