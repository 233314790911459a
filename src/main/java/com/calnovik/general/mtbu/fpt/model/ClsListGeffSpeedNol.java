/*
 * Holds one row of ten text fields (pid, tanggal, shift, nrp, nama, lokasi, unit, jam, updateat,
 * district) together with five Float measures. They are exposed as public fields with plain
 * getters and setters and no explicit constructor, so every field starts null.
 */
package com.calnovik.general.mtbu.fpt.model;

public class ClsListGeffSpeedNol {
    public String pid;
    public String tanggal;
    public String shift;
    public String nrp;
    public String nama;
    public String lokasi;
    public String unit;
    /**
     * under_nol, above_nol and total are stored independently, and setting either part never
     * updates total. total equals under_nol + above_nol only if whoever fills the object makes it
     * so: setting 2.5f and 3.0f leaves total null until setTotal(5.5f) is called.
     */
    public Float under_nol;
    public Float above_nol;
    public Float total;
    public String jam;
    public String updateat;
    public String district;
    /**
     * The _mnt pair is likewise independent of under_nol and above_nol, and this class performs no
     * conversion between them. As a Float, each value keeps about seven significant digits, so
     * 16777217f is stored as 16777216.
     */
    public Float above_nol_mnt;
    public Float under_nol_mnt;

    public String getDistrict() {
        return district;
    }

    public String getJam() {
        return jam;
    }

    public String getUpdateat() {
        return updateat;
    }

    public Float getTotal() {
        return total;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getLokasi() {
        return lokasi;
    }

    public Float getAbove_nol_mnt() {
        return above_nol_mnt;
    }

    public Float getUnder_nol_mnt() {
        return under_nol_mnt;
    }

    public String getPid() {
        return pid;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getShift() {
        return shift;
    }

    public String getUnit() {
        return unit;
    }

    public Float getUnder_nol() {
        return under_nol;
    }

    public Float getAbove_nol() {
        return above_nol;
    }

    public void setAbove_nol_mnt(Float above_nol_mnt) {
        this.above_nol_mnt = above_nol_mnt;
    }

    public void setUnder_nol_mnt(Float under_nol_mnt) {
        this.under_nol_mnt = under_nol_mnt;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setJam(String jam) {
        this.jam = jam;
    }

    public void setUpdateat(String updateat) {
        this.updateat = updateat;
    }

    public void setTotal(Float total) {
        this.total = total;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setUnder_nol(Float under_nol) {
        this.under_nol = under_nol;
    }

    public void setAbove_nol(Float above_nol) {
        this.above_nol = above_nol;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
