/*
 * Carries one entry of nrp, nama, district, tanggal, nomor_st, keperluan and keterangan, or,
 * through the list constructor, a batch of such entries. The three constructors fill separate
 * parts of the object: the seven-argument one leaves the list null, and the list one leaves every
 * String null.
 */
package com.calnovik.onepama.aria.hrga.model;

import java.util.List;

public class ClsManifestBulk {
    public String nrp;
    public String nama;
    public String district;
    public String tanggal;
    public String nomor_st;
    public String keperluan;
    public String keterangan;
    /**
     * Has no getter or setter; it is reached only through the public field or the list
     * constructor.
     */
    public List<ClsManifestBulk> clsManifestBulkList;

    /**
     * Leaves all fields null, to be filled later through setters or the public fields.
     */
    public ClsManifestBulk() {
    }

    /**
     * Parameter order differs from the accessor order, because tanggal and nomor_st come before
     * keperluan; all seven are Strings, so a swapped argument compiles without error.
     */
    public ClsManifestBulk(String nrp, String nama, String district, String tanggal, String nomor_st, String keperluan, String keterangan) {
        this.nrp = nrp;
        this.nama = nama;
        this.district = district;
        this.tanggal = tanggal;
        this.nomor_st = nomor_st;
        this.keperluan = keperluan;
        this.keterangan = keterangan;
    }

    /**
     * Keeps the given list reference itself, so later changes to that list show through this
     * object.
     */
    public ClsManifestBulk(List<ClsManifestBulk> clsManifestBulkList) {
        this.clsManifestBulkList = clsManifestBulkList;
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

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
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


}
