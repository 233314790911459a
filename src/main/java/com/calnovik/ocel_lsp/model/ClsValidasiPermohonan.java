/*
 * Holds eight string values of one record in public fields with plain accessors. Its fields are a
 * subset of those in ClsUmpanBalik, which adds update_date and the asesor fields among others.
 */
package com.calnovik.ocel_lsp.model;

public class ClsValidasiPermohonan {
    /**
     * Each field starts null, and the setters accept any string including null, so nothing here
     * checks that a record is complete.
     */
    public String dstrct_code, judul_skema, nama, nrp, pid_usulan, plan_jadwal, posisi, skema_welneza;

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getJudul_skema() {
        return judul_skema;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid_usulan() {
        return pid_usulan;
    }

    public String getPlan_jadwal() {
        return plan_jadwal;
    }

    public String getPosisi() {
        return posisi;
    }

    public String getSkema_welneza() {
        return skema_welneza;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setJudul_skema(String judul_skema) {
        this.judul_skema = judul_skema;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid_usulan(String pid_usulan) {
        this.pid_usulan = pid_usulan;
    }

    public void setPlan_jadwal(String plan_jadwal) {
        this.plan_jadwal = plan_jadwal;
    }

    public void setPosisi(String posisi) {
        this.posisi = posisi;
    }

    public void setSkema_welneza(String skema_welneza) {
        this.skema_welneza = skema_welneza;
    }
}
