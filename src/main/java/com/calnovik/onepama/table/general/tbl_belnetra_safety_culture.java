/*
 * Stores one record of 25 text fields as a Sugar ORM row; Sugar ORM maps each public field to a
 * column of a table derived from the class name. Because every field is a String, callers write
 * dates, flags and identifiers as text, and nothing here parses or checks them. Each getter
 * returns its field and each setter overwrites it, so direct field access and the accessors have
 * the same effect. Null passes straight through either path. Saving, loading and the numeric row
 * id come from SugarRecord.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * Sugar ORM builds instances through reflection when it reads rows back, which relies on the
 * implicit no-argument constructor; adding a constructor with parameters without also declaring an
 * empty one would break loading.
 */
public class tbl_belnetra_safety_culture extends SugarRecord {
    /**
     * Reordering these names is harmless, but renaming one changes the column Sugar ORM derives
     * for it. tanggal and insert_date are text like the rest, so ordering or range queries on them
     * compare strings, and they follow time order only if every writer uses one fixed-width
     * format. pid is an ordinary text column, separate from SugarRecord's numeric id, and no
     * uniqueness is declared for it.
     */
    public String  pid,distrik,nama_operator,nrp_operator,
                    egi,kabin,lokasi,tanggal,nama_gl,nrp_gl,
                    lokasi_kerja,rekan_kerja,ftw,pelanggaran,substandart,
                    potensi_insiden,sap,rambu,kondisi_kritis,kondisi_kritis_nextshift,
                    p_dua_h,fatigue,p_lima_m,insert_date,jaga_jarak;

    /**
     * Getters return the raw field, so a value never set reads as null and callers must allow for
     * that.
     */
    public String getPid() {
        return pid;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getNama_operator() {
        return nama_operator;
    }

    public String getNrp_operator() {
        return nrp_operator;
    }

    public String getEgi() {
        return egi;
    }

    public String getKabin() {
        return kabin;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getNama_gl() {
        return nama_gl;
    }

    public String getNrp_gl() {
        return nrp_gl;
    }

    public String getLokasi_kerja() {
        return lokasi_kerja;
    }

    public String getRekan_kerja() {
        return rekan_kerja;
    }

    public String getFtw() {
        return ftw;
    }

    public String getPelanggaran() {
        return pelanggaran;
    }

    public String getSubstandart() {
        return substandart;
    }

    public String getPotensi_insiden() {
        return potensi_insiden;
    }

    public String getSap() {
        return sap;
    }

    public String getRambu() {
        return rambu;
    }

    public String getKondisi_kritis() {
        return kondisi_kritis;
    }

    public String getKondisi_kritis_nextshift() {
        return kondisi_kritis_nextshift;
    }

    public String getP_dua_h() {
        return p_dua_h;
    }

    public String getFatigue() {
        return fatigue;
    }

    public String getP_lima_m() {
        return p_lima_m;
    }

    public String getInsert_date() {
        return insert_date;
    }

    public String getJaga_jarak() {
        return jaga_jarak;
    }

    /**
     * Setters store the argument unchanged, null included; the new value reaches the database only
     * when save() is called on this record.
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setNama_operator(String nama_operator) {
        this.nama_operator = nama_operator;
    }

    public void setNrp_operator(String nrp_operator) {
        this.nrp_operator = nrp_operator;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setKabin(String kabin) {
        this.kabin = kabin;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setNama_gl(String nama_gl) {
        this.nama_gl = nama_gl;
    }

    public void setNrp_gl(String nrp_gl) {
        this.nrp_gl = nrp_gl;
    }

    public void setLokasi_kerja(String lokasi_kerja) {
        this.lokasi_kerja = lokasi_kerja;
    }

    public void setRekan_kerja(String rekan_kerja) {
        this.rekan_kerja = rekan_kerja;
    }

    public void setFtw(String ftw) {
        this.ftw = ftw;
    }

    public void setPelanggaran(String pelanggaran) {
        this.pelanggaran = pelanggaran;
    }

    public void setSubstandart(String substandart) {
        this.substandart = substandart;
    }

    public void setPotensi_insiden(String potensi_insiden) {
        this.potensi_insiden = potensi_insiden;
    }

    public void setSap(String sap) {
        this.sap = sap;
    }

    public void setRambu(String rambu) {
        this.rambu = rambu;
    }

    public void setKondisi_kritis(String kondisi_kritis) {
        this.kondisi_kritis = kondisi_kritis;
    }

    /**
     * kondisi_kritis and kondisi_kritis_nextshift are separate columns; setting one leaves the
     * other as it was.
     */
    public void setKondisi_kritis_nextshift(String kondisi_kritis_nextshift) {
        this.kondisi_kritis_nextshift = kondisi_kritis_nextshift;
    }

    public void setP_dua_h(String p_dua_h) {
        this.p_dua_h = p_dua_h;
    }

    public void setFatigue(String fatigue) {
        this.fatigue = fatigue;
    }

    public void setP_lima_m(String p_lima_m) {
        this.p_lima_m = p_lima_m;
    }

    /**
     * insert_date is never filled automatically; it stays null unless the caller sets it before
     * saving.
     */
    public void setInsert_date(String insert_date) {
        this.insert_date = insert_date;
    }

    public void setJaga_jarak(String jaga_jarak) {
        this.jaga_jarak = jaga_jarak;
    }
}
