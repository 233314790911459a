/*
 * Plain data holder for one safety record: twenty-four public String fields, two Joda DateTime
 * stamps and an int sync flag, each paired with a getter and setter that only read or assign the
 * field. It has no constructor logic and no validation, so a new instance starts with every
 * reference field null and sync_flag at 0, and any value, null included, is stored as given.
 */
package com.calnovik.belnetra.model;

import org.joda.time.DateTime;

public class ClsBelneTraSafety {
    /**
     * The fields are public, so code can set them directly and skip the setters; both routes write
     * the same storage. tanggal is kept as a String, separate from the two DateTime fields, and
     * nothing here converts or checks its format.
     */
    public String pid, ftw, nrp_operator, nrp_gl, kabin, lokasi, lokasi_kerja, jaga_jarak, fatigue,
            p_dua_h, p_lima_m, rambu, pelanggaran, potensi_insiden, kondisi_kritis, kondisi_kritis_nextshift,
            tanggal, distrik, egi, nama_operator, nama_gl, rekan_kerja, substandart, sap;
    /**
     * Joda DateTime values are immutable, so a stored stamp cannot change after it is set except
     * by assigning a new one.
     */
    public DateTime inset_date, sync_date;
    /**
     * A primitive int, so unlike every other field it can never be null and reads 0 until set;
     * nothing here limits it to particular values.
     */
    public int sync_flag;

    /**
     * Accessor names keep each field's exact spelling, underscores and case included, for example
     * getNama_operator for nama_operator and getInset_date for inset_date.
     */
    public String getSubstandart() {
        return substandart;
    }

    public void setSubstandart(String substandart) {
        this.substandart = substandart;
    }

    public String getSap() {
        return sap;
    }

    public void setSap(String sap) {
        this.sap = sap;
    }

    public String getNama_operator() {
        return nama_operator;
    }

    public void setNama_operator(String nama_operator) {
        this.nama_operator = nama_operator;
    }

    public String getNama_gl() {
        return nama_gl;
    }

    public void setNama_gl(String nama_gl) {
        this.nama_gl = nama_gl;
    }

    public String getRekan_kerja() {
        return rekan_kerja;
    }

    public void setRekan_kerja(String rekan_kerja) {
        this.rekan_kerja = rekan_kerja;
    }

    /**
     * Returns the raw int; no flag values are defined or checked in this class.
     */
    public int getSync_flag() {
        return sync_flag;
    }

    public void setSync_flag(int sync_flag) {
        this.sync_flag = sync_flag;
    }

    /**
     * Returns null if no sync date was ever assigned.
     */
    public DateTime getSync_date() {
        return sync_date;
    }

    public void setSync_date(DateTime sync_date) {
        this.sync_date = sync_date;
    }


    public DateTime getInset_date() {
        return inset_date;
    }

    public void setInset_date(DateTime inset_date) {
        this.inset_date = inset_date;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public String getEgi() {
        return egi;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    /**
     * Returns the date text exactly as it was set, with no parsing.
     */
    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getFtw() {
        return ftw;
    }

    public void setFtw(String ftw) {
        this.ftw = ftw;
    }

    public String getNrp_operator() {
        return nrp_operator;
    }

    public void setNrp_operator(String nrp_operator) {
        this.nrp_operator = nrp_operator;
    }

    public String getNrp_gl() {
        return nrp_gl;
    }

    public void setNrp_gl(String nrp_gl) {
        this.nrp_gl = nrp_gl;
    }

    public String getKabin() {
        return kabin;
    }

    public void setKabin(String kabin) {
        this.kabin = kabin;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public String getLokasi_kerja() {
        return lokasi_kerja;
    }

    public void setLokasi_kerja(String lokasi_kerja) {
        this.lokasi_kerja = lokasi_kerja;
    }

    public String getJaga_jarak() {
        return jaga_jarak;
    }

    public void setJaga_jarak(String jaga_jarak) {
        this.jaga_jarak = jaga_jarak;
    }

    public String getFatigue() {
        return fatigue;
    }

    public void setFatigue(String fatigue) {
        this.fatigue = fatigue;
    }

    public String getP_dua_h() {
        return p_dua_h;
    }

    public void setP_dua_h(String p_dua_h) {
        this.p_dua_h = p_dua_h;
    }

    public String getP_lima_m() {
        return p_lima_m;
    }

    public void setP_lima_m(String p_lima_m) {
        this.p_lima_m = p_lima_m;
    }

    public String getRambu() {
        return rambu;
    }

    public void setRambu(String rambu) {
        this.rambu = rambu;
    }

    public String getPelanggaran() {
        return pelanggaran;
    }

    public void setPelanggaran(String pelanggaran) {
        this.pelanggaran = pelanggaran;
    }

    public String getPotensi_insiden() {
        return potensi_insiden;
    }

    public void setPotensi_insiden(String potensi_insiden) {
        this.potensi_insiden = potensi_insiden;
    }

    public String getKondisi_kritis() {
        return kondisi_kritis;
    }

    public void setKondisi_kritis(String kondisi_kritis) {
        this.kondisi_kritis = kondisi_kritis;
    }

    public String getKondisi_kritis_nextshift() {
        return kondisi_kritis_nextshift;
    }

    public void setKondisi_kritis_nextshift(String kondisi_kritis_nextshift) {
        this.kondisi_kritis_nextshift = kondisi_kritis_nextshift;
    }
}
