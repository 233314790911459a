/*
 * Holds eleven text values as a plain mutable record that other code fills and reads, either
 * through the public fields or through the matching getter and setter pairs. No constructor is
 * declared, so Java supplies a no-argument one and every field starts as null until something
 * assigns it.
 */
package com.calnovik.ocel_lsp.model;

/**
 * A field and its accessors share the same storage, so a value assigned straight to a public field
 * is what the getter later returns, and the other way round.
 */
public class ClsGet_fria_10_header {
    public String dstrct_code;

    public String skema_welneza;

    public String judul_skema;

    public String tuk;

    public String metode_ujian;

    public String nrp_asesor;

    public String nama_asesi;

    public String nrp_asesi;

    public String nama_asesor;

    public String pid_usulan;

    public String aktual_welneza;

    /**
     * Each getter returns the stored reference as it is, so a field that was never set yields null
     * rather than an empty string.
     */
    public String getDstrct_code() {
        return dstrct_code;
    }

    /**
     * Each setter assigns without any check, so null, empty or repeated values are kept exactly as
     * given.
     */
    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public String getSkema_welneza() {
        return skema_welneza;
    }

    public void setSkema_welneza(String skema_welneza) {
        this.skema_welneza = skema_welneza;
    }

    public String getJudul_skema() {
        return judul_skema;
    }

    public void setJudul_skema(String judul_skema) {
        this.judul_skema = judul_skema;
    }

    public String getTuk() {
        return tuk;
    }

    public void setTuk(String tuk) {
        this.tuk = tuk;
    }

    public String getMetode_ujian() {
        return metode_ujian;
    }

    public void setMetode_ujian(String metode_ujian) {
        this.metode_ujian = metode_ujian;
    }

    public String getNrp_asesor() {
        return nrp_asesor;
    }

    public void setNrp_asesor(String nrp_asesor) {
        this.nrp_asesor = nrp_asesor;
    }

    public String getNama_asesi() {
        return nama_asesi;
    }

    public void setNama_asesi(String nama_asesi) {
        this.nama_asesi = nama_asesi;
    }

    public String getNrp_asesi() {
        return nrp_asesi;
    }

    public void setNrp_asesi(String nrp_asesi) {
        this.nrp_asesi = nrp_asesi;
    }

    public String getNama_asesor() {
        return nama_asesor;
    }

    public void setNama_asesor(String nama_asesor) {
        this.nama_asesor = nama_asesor;
    }

    public String getPid_usulan() {
        return pid_usulan;
    }

    public void setPid_usulan(String pid_usulan) {
        this.pid_usulan = pid_usulan;
    }

    public String getAktual_welneza() {
        return aktual_welneza;
    }

    public void setAktual_welneza(String aktual_welneza) {
        this.aktual_welneza = aktual_welneza;
    }
}
