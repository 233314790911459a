/*
 * Row type for ServiceInpro.GetSettingan, which queries by nrp and tanggal; Gson fills each public
 * field from the JSON key of the same name. The accessors simply read and write those fields.
 * Fields missing from the reply stay null.
 */
package com.calnovik.inpro.model;

public class

ClsSettingan {

    public  String unit;
    public  String lokasi;
    public  String loader;
    public  String pid;
    public  String dept;
    public  String district;
    public  String nrp;
    public  String nama;
    public  String shift;
    /**
     * Kept as the server's string, so comparing it with the tanggal passed to GetSettingan works
     * only if both use the same text format.
     */
    public  String tanggal;

    /**
     * Gson calls this constructor for each element of the parsed list.
     */
    public ClsSettingan(){}

    public String getUnit() {
        return unit;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getLoader() {
        return loader;
    }

    public String getPid() {
        return pid;
    }

    public String getDept() {
        return dept;
    }

    public String getDistrict() {
        return district;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getShift() {
        return shift;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setLoader(String loader) {
        this.loader = loader;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
