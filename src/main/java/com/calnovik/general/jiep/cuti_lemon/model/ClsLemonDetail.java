/*
 * Flat holder of fifteen string fields: no_form, form data, contact data, and three nrp and nama
 * pairs for nrp, nrp_secondary, nrp_atasan and cc_nrp_atasan. It has no logic. Every field starts
 * null and is filled through setters or direct writes. ClsCutiParam carries it under cuti, next to
 * a ClsCutiDetail.
 */
package com.calnovik.general.jiep.cuti_lemon.model;

public class ClsLemonDetail {

    public String no_form;
    public String alamat_cuti;
    /**
     * Each nrp and nama pair is set separately: nrp_secondary with nama_secondary, nama_atasan
     * with nrp_atasan, and the cc_ pair. Nothing keeps a pair consistent.
     */
    public String nrp_secondary;
    public String nama_secondary;
    public String nama;
    public String nrp;
    /**
     * keperluan, keterangan and pilihan also appear in ClsLemonHeader with the same names and the
     * String type.
     */
    public String keperluan;
    public String keterangan;
    public String nama_atasan;
    public String nrp_atasan;
    public String cc_nama_atasan;
    public String cc_nrp_atasan;
    public String no_telp;
    /**
     * tgl_form is a String here but a java.util.Date in ClsLemonList, so the same value needs
     * converting when it moves between the two.
     */
    public String tgl_form;
    public String pilihan;

    public ClsLemonDetail() {

    }

    public String getAlamat_cuti() {
        return alamat_cuti;
    }

    public String getCc_nama_atasan() {
        return cc_nama_atasan;
    }

    public String getCc_nrp_atasan() {
        return cc_nrp_atasan;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getNama() {
        return nama;
    }

    public String getNama_atasan() {
        return nama_atasan;
    }

    public String getNama_secondary() {
        return nama_secondary;
    }

    public String getNo_form() {
        return no_form;
    }

    public String getNo_telp() {
        return no_telp;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNrp_atasan() {
        return nrp_atasan;
    }

    public String getNrp_secondary() {
        return nrp_secondary;
    }

    public String getPilihan() {
        return pilihan;
    }

    public String getTgl_form() {
        return tgl_form;
    }

    public void setAlamat_cuti(String alamat_cuti) {
        this.alamat_cuti = alamat_cuti;
    }

    public void setCc_nama_atasan(String cc_nama_atasan) {
        this.cc_nama_atasan = cc_nama_atasan;
    }

    public void setCc_nrp_atasan(String cc_nrp_atasan) {
        this.cc_nrp_atasan = cc_nrp_atasan;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNama_atasan(String nama_atasan) {
        this.nama_atasan = nama_atasan;
    }

    public void setNama_secondary(String nama_secondary) {
        this.nama_secondary = nama_secondary;
    }

    public void setNo_form(String no_form) {
        this.no_form = no_form;
    }

    public void setNo_telp(String no_telp) {
        this.no_telp = no_telp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNrp_atasan(String nrp_atasan) {
        this.nrp_atasan = nrp_atasan;
    }

    public void setNrp_secondary(String nrp_secondary) {
        this.nrp_secondary = nrp_secondary;
    }

    public void setPilihan(String pilihan) {
        this.pilihan = pilihan;
    }

    public void setTgl_form(String tgl_form) {
        this.tgl_form = tgl_form;
    }
}
