/*
 * Mutable holder of seventeen String values. Each value is a public field and also has a getter
 * and setter pair that reads or assigns that field with no check or conversion. Callers can fill
 * the fields through setters or direct field writes, in any order, and every value stays null
 * until it is set.
 */
package com.calnovik.omas.model;

public class ClsListDashboardOPA {
    /**
     * Every field is public, so writing the field and calling its setter change the same state.
     * The values are plain text, and follow_up and followup_otd are two separate fields that
     * nothing here keeps in step.
     */
    public String pid, follow_up, catatan, shift, nama, minum_obat,
            tindak_lanjut, punya_masalah, lalai, nrp, tanggal,
            jam_fatigue, followup_otd, jam_hari_ini, jam_kemarin,
            tidak_terindikasi,tidak_lalai;

    public String getCatatan() {
        return catatan;
    }

    /**
     * Under the JavaBeans naming convention this getter exposes a property named follow_up, while
     * getFollowup_otd exposes followup_otd. Renaming either getter changes the property name that
     * bean-based tools see.
     */
    public String getFollow_up() {
        return follow_up;
    }

    public String getFollowup_otd() {
        return followup_otd;
    }

    public String getJam_fatigue() {
        return jam_fatigue;
    }

    /**
     * Returns the stored text as given. No relation between jam_hari_ini, jam_kemarin and
     * jam_fatigue is computed or checked here.
     */
    public String getJam_hari_ini() {
        return jam_hari_ini;
    }

    public String getJam_kemarin() {
        return jam_kemarin;
    }

    public String getLalai() {
        return lalai;
    }

    public String getMinum_obat() {
        return minum_obat;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getPunya_masalah() {
        return punya_masalah;
    }

    public String getShift() {
        return shift;
    }

    public String getTanggal() {
        return tanggal;
    }

    /**
     * lalai and tidak_lalai are independent fields, and setting one never updates the other, so
     * callers must keep them consistent themselves. The same holds for punya_masalah and
     * tidak_terindikasi.
     */
    public String getTidak_lalai() {
        return tidak_lalai;
    }

    public String getTidak_terindikasi() {
        return tidak_terindikasi;
    }

    public String getTindak_lanjut() {
        return tindak_lanjut;
    }

    /**
     * Each setter assigns the passed reference directly. A null argument is accepted and returns
     * the field to its unset state.
     */
    public void setCatatan(String catatan) {
        this.catatan = catatan;
    }

    public void setFollow_up(String follow_up) {
        this.follow_up = follow_up;
    }

    public void setFollowup_otd(String followup_otd) {
        this.followup_otd = followup_otd;
    }

    public void setJam_fatigue(String jam_fatigue) {
        this.jam_fatigue = jam_fatigue;
    }

    public void setJam_hari_ini(String jam_hari_ini) {
        this.jam_hari_ini = jam_hari_ini;
    }

    public void setJam_kemarin(String jam_kemarin) {
        this.jam_kemarin = jam_kemarin;
    }

    public void setLalai(String lalai) {
        this.lalai = lalai;
    }

    public void setMinum_obat(String minum_obat) {
        this.minum_obat = minum_obat;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPunya_masalah(String punya_masalah) {
        this.punya_masalah = punya_masalah;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTidak_lalai(String tidak_lalai) {
        this.tidak_lalai = tidak_lalai;
    }

    public void setTidak_terindikasi(String tidak_terindikasi) {
        this.tidak_terindikasi = tidak_terindikasi;
    }

    public void setTindak_lanjut(String tindak_lanjut) {
        this.tindak_lanjut = tindak_lanjut;
    }
}
