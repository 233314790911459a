/*
 * Holds fourteen string values about one record, with public fields and a plain getter and setter
 * for each. Several names match fields of ClsGet_request_spt and ClsValidasiPermohonan:
 * pid_usulan, nrp, nama, dstrct_code, judul_skema, skema_welneza and plan_jadwal. Nothing in this
 * class copies values between them. The accessors add no checks, so reads through the getters and
 * through the public fields always agree.
 */
package com.calnovik.ocel_lsp.model;

public class ClsUmpanBalik {
    /**
     * All fields start null, and update_date is kept as text, so its format comes from whoever
     * sets it.
     */
    public String aktual_welneza, departement, dstrct_code, judul_skema, kode_asesor, nama, nama_asesor, nrp, nrp_asesor, pid_usulan,
    plan_jadwal, posisi, skema_welneza, update_date;

    public String getAktual_welneza() {
        return aktual_welneza;
    }

    public String getDepartement() {
        return departement;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getJudul_skema() {
        return judul_skema;
    }

    /**
     * kode_asesor, nama_asesor and nrp_asesor are separate fields with separate accessors, and
     * nothing here keeps them consistent with each other.
     */
    public String getKode_asesor() {
        return kode_asesor;
    }

    public String getNama() {
        return nama;
    }

    public String getNama_asesor() {
        return nama_asesor;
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

    public String getPosisi() {
        return posisi;
    }

    public String getSkema_welneza() {
        return skema_welneza;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setAktual_welneza(String aktual_welneza) {
        this.aktual_welneza = aktual_welneza;
    }

    public void setDepartement(String departement) {
        this.departement = departement;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setJudul_skema(String judul_skema) {
        this.judul_skema = judul_skema;
    }

    public void setKode_asesor(String kode_asesor) {
        this.kode_asesor = kode_asesor;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNama_asesor(String nama_asesor) {
        this.nama_asesor = nama_asesor;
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

    public void setPosisi(String posisi) {
        this.posisi = posisi;
    }

    public void setSkema_welneza(String skema_welneza) {
        this.skema_welneza = skema_welneza;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }
}
