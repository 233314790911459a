/*
 * Holds eighteen values in public fields with plain getters and setters: seventeen strings and the
 * Boolean isduduk. Nothing is validated or derived. pid_trans is only a string and is not checked
 * against any ClsTransportTrans. kursi_no and kursi_sort are stored independently, so setting one
 * does not update the other.
 */
package com.calnovik.general.mtbu.bis.model;

public class ClsTransportTransBook {
    public String pid;
    public String pid_trans;
    public String nrp;
    public String nama;
    public String code;
    public String inputby;
    public String tanggal;
    public String dept;
    public String jabatan;
    public String company;
    public String bis;
    /**
     * Text, not a number, so ordering by kursi_no compares strings and puts "10" before "2".
     * kursi_sort is a separate field that has to be set on its own.
     */
    public String kursi_no;
    /**
     * A Boolean wrapper, so it can be null as well as true or false, and unboxing an unset value
     * throws NullPointerException.
     */
    public Boolean isduduk;
    /**
     * Free text; no set of allowed values is enforced here.
     */
    public String status;
    public String shift;
    public String kursi_sort;
    /**
     * Kept here as its own string, like bis and shift, not read from any other object, so it keeps
     * whatever value it was given.
     */
    public String jamberangkat;
    public String district;

    public String getBis() {
        return bis;
    }

    public String getCode() {
        return code;
    }

    public String getCompany() {
        return company;
    }

    public String getDept() {
        return dept;
    }

    public String getDistrict() {
        return district;
    }

    public String getInputby() {
        return inputby;
    }

    public Boolean getIsduduk() {
        return isduduk;
    }

    public String getJabatan() {
        return jabatan;
    }

    public String getJamberangkat() {
        return jamberangkat;
    }

    public String getKursi_no() {
        return kursi_no;
    }

    public String getKursi_sort() {
        return kursi_sort;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getPid_trans() {
        return pid_trans;
    }

    public String getShift() {
        return shift;
    }

    public String getStatus() {
        return status;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setBis(String bis) {
        this.bis = bis;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setInputby(String inputby) {
        this.inputby = inputby;
    }

    public void setIsduduk(Boolean isduduk) {
        this.isduduk = isduduk;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public void setJamberangkat(String jamberangkat) {
        this.jamberangkat = jamberangkat;
    }

    public void setKursi_no(String kursi_no) {
        this.kursi_no = kursi_no;
    }

    public void setKursi_sort(String kursi_sort) {
        this.kursi_sort = kursi_sort;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPid_trans(String pid_trans) {
        this.pid_trans = pid_trans;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
