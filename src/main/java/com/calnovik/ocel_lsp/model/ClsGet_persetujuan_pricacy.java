/*
 * Gathers ten text values and three lists into one mutable holder with public fields and a getter
 * and setter for each. With no constructor declared, every field, the lists included, starts as
 * null rather than as an empty list. Code that reads a list must therefore check for null before
 * iterating it.
 */
package com.calnovik.ocel_lsp.model;

import java.util.List;

public class ClsGet_persetujuan_pricacy {
    public String skema;

    public String pid_usulan;

    public String tuk;

    public String nomor;

    public String metode;

    public String asesor;

    public String asesi;

    public String model_paketuji;

    public String header_text;

    public String bukti_pengumpulan;

    /**
     * paket_ujian holds elements of another model type while paket_uji holds plain strings. They
     * are separate fields, so setting one never changes the other.
     */
    public List<ClsGet_persetujuan_pricacy_pid_usulan> paket_ujian;

    public List<String> paket_uji;

    /**
     * Starts null like the other lists, and nothing here creates an empty list on first access.
     */
    public List<ClsGet_persetujuan_pricacySyarat> syarat;

    public String getSkema() {
        return skema;
    }

    public void setSkema(String skema) {
        this.skema = skema;
    }

    public String getPid_usulan() {
        return pid_usulan;
    }

    public void setPid_usulan(String pid_usulan) {
        this.pid_usulan = pid_usulan;
    }

    public String getTuk() {
        return tuk;
    }

    public void setTuk(String tuk) {
        this.tuk = tuk;
    }

    public String getNomor() {
        return nomor;
    }

    public void setNomor(String nomor) {
        this.nomor = nomor;
    }

    public String getMetode() {
        return metode;
    }

    public void setMetode(String metode) {
        this.metode = metode;
    }

    public String getAsesor() {
        return asesor;
    }

    public void setAsesor(String asesor) {
        this.asesor = asesor;
    }

    public String getAsesi() {
        return asesi;
    }

    public void setAsesi(String asesi) {
        this.asesi = asesi;
    }

    public String getModel_paketuji() {
        return model_paketuji;
    }

    public void setModel_paketuji(String model_paketuji) {
        this.model_paketuji = model_paketuji;
    }

    public String getHeader_text() {
        return header_text;
    }

    public void setHeader_text(String header_text) {
        this.header_text = header_text;
    }

    public String getBukti_pengumpulan() {
        return bukti_pengumpulan;
    }

    public void setBukti_pengumpulan(String bukti_pengumpulan) {
        this.bukti_pengumpulan = bukti_pengumpulan;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through the result show up in this
     * object.
     */
    public List<ClsGet_persetujuan_pricacy_pid_usulan> getPaket_ujian() {
        return paket_ujian;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are seen
     * here. Passing null leaves the field null.
     */
    public void setPaket_ujian(List<ClsGet_persetujuan_pricacy_pid_usulan> paket_ujian) {
        this.paket_ujian = paket_ujian;
    }

    public List<String> getPaket_uji() {
        return paket_uji;
    }

    /**
     * Stores the reference as given, so the same list may end up shared between several holders.
     */
    public void setPaket_uji(List<String> paket_uji) {
        this.paket_uji = paket_uji;
    }

    public List<ClsGet_persetujuan_pricacySyarat> getSyarat() {
        return syarat;
    }

    public void setSyarat(List<ClsGet_persetujuan_pricacySyarat> syarat) {
        this.syarat = syarat;
    }
}
