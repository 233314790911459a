/*
 * Holds one stored entry with pid, nrp, nama, tanggal, district, keperluan, nomor_st and
 * keterangan, plus sync_flag and sync_date and the created_ audit fields, and can wrap a list of
 * entries of the same type in list_manifest. Only the empty constructor exists, so every field
 * starts null and is filled through setters or the public fields; no value is checked or
 * converted.
 */
package com.calnovik.onepama.aria.hrga.model;

import java.util.List;

public class ClsManifested {
    public String pid;
    public String nrp;
    public String nama;
    public String tanggal;
    public String district;
    public String keperluan;
    public String nomor_st;
    public String keterangan;
    /**
     * sync_flag is a String, not a boolean, so its allowed values are set by whatever writes it,
     * not by this class.
     */
    public String sync_flag;
    /**
     * All date fields here are Strings with no enforced format, so comparing two of them with
     * compareTo orders text, not time.
     */
    public String sync_date;
    public String created_by;
    public String created_date;

    /**
     * Nested list of this same type, null until set by setList_manifest or by direct assignment.
     */
    public List<ClsManifested> list_manifest;

    public ClsManifested(){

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

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public String getNomor_st() {
        return nomor_st;
    }

    public void setNomor_st(String nomor_st) {
        this.nomor_st = nomor_st;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String getSync_flag() {
        return sync_flag;
    }

    public void setSync_flag(String sync_flag) {
        this.sync_flag = sync_flag;
    }

    public String getSync_date() {
        return sync_date;
    }

    public void setSync_date(String sync_date) {
        this.sync_date = sync_date;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }


    /**
     * Returns the stored reference, so callers share the list with this object.
     */
    public List<ClsManifested> getList_manifest() {
        return list_manifest;
    }

    public void setList_manifest(List<ClsManifested> list_manifest) {
        this.list_manifest = list_manifest;
    }

}
