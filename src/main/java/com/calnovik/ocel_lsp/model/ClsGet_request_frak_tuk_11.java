/*
 * Carries sixteen values for one row, fifteen as text and one as an int, in a mutable holder with
 * public fields and a getter and setter for each. Its field set is the same as
 * ClsGet_request_frak01 and ClsGet_kandidat_rekaman_asesmen, so instances of these classes can be
 * converted by copying field to field. No constructor is declared, so text fields start null and
 * the int field starts at zero.
 */
package com.calnovik.ocel_lsp.model;

public class ClsGet_request_frak_tuk_11 {
    public String modify_date;

    public String plan_jadwal;

    public String spt;

    public String dstrct_code;

    public String skema_welneza;

    public String judul_skema;

    public String tuk;

    /**
     * Being a primitive int, this field reads as 0 until assigned and never as null, so callers
     * cannot detect from it alone whether it was ever filled.
     */
    public int metode_ujian_code;

    public String metode_ujian_desc;

    public String nrp_asesor;

    public String nrp;

    public String nama;

    public String asesor;

    public String pid_usulan;

    public String aktual_welneza;

    public String status_desc;

    /**
     * Hands back the stored string unchanged, which is null if nothing was assigned.
     */
    public String getModify_date() {
        return modify_date;
    }

    /**
     * Stores the text as given, with no date parsing, trimming or format check.
     */
    public void setModify_date(String modify_date) {
        this.modify_date = modify_date;
    }

    public String getPlan_jadwal() {
        return plan_jadwal;
    }

    public void setPlan_jadwal(String plan_jadwal) {
        this.plan_jadwal = plan_jadwal;
    }

    public String getSpt() {
        return spt;
    }

    public void setSpt(String spt) {
        this.spt = spt;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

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

    public int getMetode_ujian_code() {
        return metode_ujian_code;
    }

    /**
     * Takes any int value, including negatives, and keeps it without validation.
     */
    public void setMetode_ujian_code(int metode_ujian_code) {
        this.metode_ujian_code = metode_ujian_code;
    }

    public String getMetode_ujian_desc() {
        return metode_ujian_desc;
    }

    public void setMetode_ujian_desc(String metode_ujian_desc) {
        this.metode_ujian_desc = metode_ujian_desc;
    }

    public String getNrp_asesor() {
        return nrp_asesor;
    }

    public void setNrp_asesor(String nrp_asesor) {
        this.nrp_asesor = nrp_asesor;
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

    public String getAsesor() {
        return asesor;
    }

    public void setAsesor(String asesor) {
        this.asesor = asesor;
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

    /**
     * Returns null when the field was never set, so display code reading it must allow for that.
     */
    public String getStatus_desc() {
        return status_desc;
    }

    /**
     * Overwrites any earlier value, including with null.
     */
    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }
}
