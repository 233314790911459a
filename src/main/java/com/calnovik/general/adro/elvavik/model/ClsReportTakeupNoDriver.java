/*
 * Carries one report row as public String fields plus one int, each paired with a getter and
 * setter that read or assign the field with no checks. A change made through a setter is seen by
 * every holder of the same reference, and nothing guards concurrent writes.
 */
package com.calnovik.general.adro.elvavik.model;

public class ClsReportTakeupNoDriver {

    public String pid;
    public String no_lambung;
    public String dept;
    public String posisi;
    public String driver;
    public String no_telp;
    /**
     * An int rather than a boolean, so it starts at 0 when unset, and any int the caller passes is
     * kept; the class gives particular values no meaning.
     */
    public int istakeup;
    /**
     * Both date fields here, like tanggal below, are stored as given; no format is imposed, and
     * null and blank values stay distinct.
     */
    public String tanggal_takeup;
    public String keterangan;
    public String tanggal;
    public String nrp;
    public String name;
    /**
     * A separate field from nrp; setting one never changes the other.
     */
    public String nrp_takeup;
    public String district;
    public String nama_supplier;
    public String kode_supplier;

    public String getDept() {
        return dept;
    }

    public String getDistrict() {
        return district;
    }

    public String getDriver() {
        return driver;
    }

    /**
     * Returns the raw int, so a caller testing it must choose its own rule, for example != 0
     * versus == 1, which disagree for a value of 2.
     */
    public int getIstakeup() {
        return istakeup;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getKode_supplier() {
        return kode_supplier;
    }

    public String getNama_supplier() {
        return nama_supplier;
    }

    public String getName() {
        return name;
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

    public String getNrp_takeup() {
        return nrp_takeup;
    }

    public String getPid() {
        return pid;
    }

    public String getPosisi() {
        return posisi;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getTanggal_takeup() {
        return tanggal_takeup;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public void setIstakeup(int istakeup) {
        this.istakeup = istakeup;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setKode_supplier(String kode_supplier) {
        this.kode_supplier = kode_supplier;
    }

    public void setNama_supplier(String nama_supplier) {
        this.nama_supplier = nama_supplier;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setNrp_takeup(String nrp_takeup) {
        this.nrp_takeup = nrp_takeup;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPosisi(String posisi) {
        this.posisi = posisi;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTanggal_takeup(String tanggal_takeup) {
        this.tanggal_takeup = tanggal_takeup;
    }
}
