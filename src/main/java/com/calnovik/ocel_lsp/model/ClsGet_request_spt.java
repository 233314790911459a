/*
 * Holds one record of sixteen values, fifteen strings and one int, in public fields with a getter
 * and setter for each. The accessors copy values in and out with no checks or conversion. Reading
 * through a getter and reading the public field give the same result, and a write through either
 * path is seen by both. Nothing here sets defaults beyond Java's own, so an untouched string reads
 * as null and metode_ujian_code reads as 0.
 */
package com.calnovik.ocel_lsp.model;

public class ClsGet_request_spt {
    /**
     * modify_date and plan_jadwal are plain strings, not date types, so their format is whatever
     * the producer wrote and no parsing happens in this class.
     */
    public String aktual_welneza, asesor, dstrct_code, judul_skema, metode_ujian_desc, modify_date, nama, nrp, nrp_asesor,
                    pid_usulan, plan_jadwal, skema_welneza, spt, status_desc, tuk;
    /**
     * Stored as a primitive int, so it can never be null: an absent value and an explicit 0 read
     * the same, unlike metode_ujian_desc, which stays null when unset.
     */
    public int metode_ujian_code;

    public String getAktual_welneza() {
        return aktual_welneza;
    }

    public String getAsesor() {
        return asesor;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getJudul_skema() {
        return judul_skema;
    }

    public int getMetode_ujian_code() {
        return metode_ujian_code;
    }

    public String getMetode_ujian_desc() {
        return metode_ujian_desc;
    }

    public String getModify_date() {
        return modify_date;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNrp_asesor() {
        return nrp_asesor;
    }

    public String getPid_usulan() {
        return pid_usulan;
    }

    public String getPlan_jadwal() {
        return plan_jadwal;
    }

    public String getSkema_welneza() {
        return skema_welneza;
    }

    public String getSpt() {
        return spt;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public String getTuk() {
        return tuk;
    }

    public void setAktual_welneza(String aktual_welneza) {
        this.aktual_welneza = aktual_welneza;
    }

    public void setAsesor(String asesor) {
        this.asesor = asesor;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setJudul_skema(String judul_skema) {
        this.judul_skema = judul_skema;
    }

    /**
     * Accepts any int with no range check, so a code outside the expected set is stored as given.
     */
    public void setMetode_ujian_code(int metode_ujian_code) {
        this.metode_ujian_code = metode_ujian_code;
    }

    public void setMetode_ujian_desc(String metode_ujian_desc) {
        this.metode_ujian_desc = metode_ujian_desc;
    }

    public void setModify_date(String modify_date) {
        this.modify_date = modify_date;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNrp_asesor(String nrp_asesor) {
        this.nrp_asesor = nrp_asesor;
    }

    public void setPid_usulan(String pid_usulan) {
        this.pid_usulan = pid_usulan;
    }

    public void setPlan_jadwal(String plan_jadwal) {
        this.plan_jadwal = plan_jadwal;
    }

    public void setSkema_welneza(String skema_welneza) {
        this.skema_welneza = skema_welneza;
    }

    public void setSpt(String spt) {
        this.spt = spt;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public void setTuk(String tuk) {
        this.tuk = tuk;
    }
}
