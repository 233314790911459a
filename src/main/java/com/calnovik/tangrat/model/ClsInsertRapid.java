/*
 * Holds one record of ten String fields: pid, pid_str, nrp, nama, pos_title, departemen, district,
 * tanggal, hasil_rapid and kategori_rapid, each public with a get/set pair that reads and writes
 * that field. Every value, the date included, is kept as text, so no parsing, format or range
 * check happens here.
 */
package com.calnovik.tangrat.model;

public class ClsInsertRapid {
    /**
     * pid and pid_str are independent fields; setting one leaves the other as it was, or null if
     * it was never set.
     */
    public String district,pid,nrp,pos_title,nama,departemen,tanggal,hasil_rapid,kategori_rapid,pid_str;

    public String getPid_str() {
        return pid_str;
    }

    public void setPid_str(String pid_str) {
        this.pid_str = pid_str;
    }

    public String getKategori_rapid() {
        return kategori_rapid;
    }

    public void setKategori_rapid(String kategori_rapid) {
        this.kategori_rapid = kategori_rapid;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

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

    public String getPos_title() {
        return pos_title;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getDepartemen() {
        return departemen;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getHasil_rapid() {
        return hasil_rapid;
    }

    public void setHasil_rapid(String hasil_rapid) {
        this.hasil_rapid = hasil_rapid;
    }
}
