package com.calnovik.omas.model;

/**
 * One worker's OPA wearable record (ServiceImPocket/ReadDataWearable, ReadDataWearableByNRP,
 * ReadOPAPerulanganByPeriode, ReadDataOPAException): who wears it, whether it is active, its remarks
 * and the period it covers; also the body that UpdateDataWearable and UpdateDataExceptionOPA send.
 */
public class ClsListOPAOmas {
    public String nrp, nama, departemen, jabatan, remark, remarks, tanggal, tanggal_start, tanggal_stop, keterangan;
    public boolean active;

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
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

    public String getJabatan() {
        return jabatan;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean getActive() {
        return active;
    }

    public String getTanggal_start() {
        return tanggal_start;
    }

    public String getTanggal_stop() {
        return tanggal_stop;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }
}
