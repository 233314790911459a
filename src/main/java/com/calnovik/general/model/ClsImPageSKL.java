/*
 * Holds one record of thirteen String values through public fields and plain getters and setters.
 * No value is validated or derived from another.
 */
package com.calnovik.general.model;

public class ClsImPageSKL {
    /**
     * tanggal_ori and tanggal are separate fields. Setting one never updates the other, so nothing
     * here keeps them consistent.
     */
    public String tanggal_ori;
    /**
     * akhir and awal are unparsed strings, and no check ensures that awal comes first.
     */
    public String akhir;
    public String awal;
    public String status;
    public String jabatan;
    public String keterangan;
    public String departemen;
    public String distrik;
    public String nama;
    public String noskl;
    public String tanggal;
    public String pid;
    public String nrp;

    /**
     * The constructor assigns nothing, so all thirteen fields start as null.
     */
    public ClsImPageSKL() {
    }

    public String getTanggal_ori() {
        return tanggal_ori;
    }

    public String getAkhir() {
        return akhir;
    }

    public String getAwal() {
        return awal;
    }

    public String getStatus() {
        return status;
    }

    public String getJabatan() {
        return jabatan;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getDepartemen() {
        return departemen;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getNama() {
        return nama;
    }

    public String getNoskl() {
        return noskl;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getPid() {
        return pid;
    }

    public String getNrp() {
        return nrp;
    }

    public void setTanggal_ori(String tanggal_ori) {
        this.tanggal_ori = tanggal_ori;
    }

    public void setAkhir(String akhir) {
        this.akhir = akhir;
    }

    public void setAwal(String awal) {
        this.awal = awal;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNoskl(String noskl) {
        this.noskl = noskl;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }
}
