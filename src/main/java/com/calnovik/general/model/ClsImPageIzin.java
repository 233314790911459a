/*
 * Holds one record of twelve String values through public fields and plain getters and setters,
 * with no checks and no value derived from another.
 */
package com.calnovik.general.model;

public class ClsImPageIzin {
    public String akhir;
    public String awal;
    public String status;
    public String jabatan;
    public String keterangan;
    public String departemen;
    public String distrik;
    /**
     * jml is a String, not a number, so arithmetic needs parsing first, and parsing fails on
     * non-numeric text or null. Nothing keeps it in step with awal and akhir.
     */
    public String jml;
    public String nama;
    public String nomor;
    public String pid;
    public String nrp;

    /**
     * The constructor assigns nothing, so every field is null until set.
     */
    public ClsImPageIzin() {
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

    public String getJml() {
        return jml;
    }

    public String getNama() {
        return nama;
    }

    public String getNomor() {
        return nomor;
    }

    public String getPid() {
        return pid;
    }

    public String getNrp() {
        return nrp;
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

    public void setJml(String jml) {
        this.jml = jml;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNomor(String nomor) {
        this.nomor = nomor;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }
}
