/*
 * Data holder for one detail record: no_form, keterangan, attachment, kategori, two date strings,
 * pelaksanaan, jml_hari and the luar_Kota flag. ClsCutiParam pairs it with a ClsLemonDetail.
 */
package com.calnovik.general.jiep.cuti_lemon.model;

public class ClsCutiDetail {

    public int id;
    public String no_form;
    public String keterangan;
    public String attachment;
    public String kategori;
    /**
     * Both dates are plain strings, so nothing here parses or checks them, and whatever format a
     * caller stores is kept unchanged.
     */
    public String tanggal_awal;
    public String tanggal_akhir;
    /**
     * The field is spelled luar_Kota, while its accessors use luar_kota. Anything that maps by
     * field name sees the capital K.
     */
    public boolean luar_Kota;
    public String pelaksanaan;
    /**
     * jml_hari is stored independently of tanggal_awal and tanggal_akhir; nothing here derives it
     * from them or checks it against them.
     */
    public int jml_hari;

    public ClsCutiDetail() {

    }

    public String getAttachment() {
        return attachment;
    }

    public int getId() {
        return id;
    }

    public int getJml_hari() {
        return jml_hari;
    }

    public String getKategori() {
        return kategori;
    }

    public String getKeterangan() {
        return keterangan;
    }

    /**
     * This boolean getter is named with get, not is, unlike the boolean getters in the other model
     * classes.
     */
    public boolean getLuar_kota() {
        return luar_Kota;
    }

    public String getNo_form() {
        return no_form;
    }

    public String getPelaksanaan() {
        return pelaksanaan;
    }

    public String getTanggal_akhir() {
        return tanggal_akhir;
    }

    public String getTanggal_awal() {
        return tanggal_awal;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJml_hari(int jml_hari) {
        this.jml_hari = jml_hari;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setLuar_kota(boolean luar_kota) {
        this.luar_Kota = luar_kota;
    }

    public void setNo_form(String no_form) {
        this.no_form = no_form;
    }

    public void setPelaksanaan(String pelaksanaan) {
        this.pelaksanaan = pelaksanaan;
    }

    public void setTanggal_akhir(String tanggal_akhir) {
        this.tanggal_akhir = tanggal_akhir;
    }

    public void setTanggal_awal(String tanggal_awal) {
        this.tanggal_awal = tanggal_awal;
    }
}
