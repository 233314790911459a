/*
 * Holds one submitted form as eighteen String fields and nine boolean fields, each public and
 * paired with a plain getter and setter. Nothing parses, trims or checks values, so date-like and
 * numeric entries stay in whatever text form they arrive in. The boolean fields have is-prefixed
 * names, which gives read methods such as isIs_agree.
 */
package com.calnovik.attendance_recording.model;

public class ClsSubmitFormDeklarasiWFO {
    public String nrp;
    /**
     * created_date is a String whose format the sender decides; it is not filled in at
     * construction and stays null until assigned.
     */
    public String created_date;
    public String pid;
    public String nama;
    public String kelamin;
    public String no_hp;
    public String no_ktp;
    /**
     * suhu_tubuh is kept as text, so any string, numeric or not, is accepted, and no range is
     * enforced here.
     */
    public String suhu_tubuh;
    public String tgl_lahir;
    public String perusahaan;
    public String dept_desc;
    public String alamat;
    public String posisi;
    public String distrik;
    public String div_desc;
    /**
     * source and the two free-text fields below accept any string, including null or empty,
     * because the setters assign without checks.
     */
    public String source;
    public String kontak_erat;
    public String keluhan_lain;
    /**
     * Each boolean defaults to false, so a flag that was never set looks the same as one answered
     * false; is_agree reads false until setIs_agree(true) is called.
     */
    public boolean is_travel_14;
    public boolean is_gejala_14;
    public boolean is_demam_14;
    public boolean is_sesak_14;
    public boolean is_zonamerah;
    public boolean is_riwayatpositif;
    public boolean is_riwayatsuspect;
    public boolean is_perlumedis_14;
    public boolean is_agree;

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getKelamin() {
        return kelamin;
    }

    public void setKelamin(String kelamin) {
        this.kelamin = kelamin;
    }

    public String getNo_hp() {
        return no_hp;
    }

    public void setNo_hp(String no_hp) {
        this.no_hp = no_hp;
    }

    public String getNo_ktp() {
        return no_ktp;
    }

    public void setNo_ktp(String no_ktp) {
        this.no_ktp = no_ktp;
    }

    public String getSuhu_tubuh() {
        return suhu_tubuh;
    }

    public void setSuhu_tubuh(String suhu_tubuh) {
        this.suhu_tubuh = suhu_tubuh;
    }

    public String getTgl_lahir() {
        return tgl_lahir;
    }

    public void setTgl_lahir(String tgl_lahir) {
        this.tgl_lahir = tgl_lahir;
    }

    public String getPerusahaan() {
        return perusahaan;
    }

    public void setPerusahaan(String perusahaan) {
        this.perusahaan = perusahaan;
    }

    public String getDept_desc() {
        return dept_desc;
    }

    public void setDept_desc(String dept_desc) {
        this.dept_desc = dept_desc;
    }

    public String getAlamat() {
        return alamat;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public String getPosisi() {
        return posisi;
    }

    public void setPosisi(String posisi) {
        this.posisi = posisi;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public String getDiv_desc() {
        return div_desc;
    }

    public void setDiv_desc(String div_desc) {
        this.div_desc = div_desc;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getKontak_erat() {
        return kontak_erat;
    }

    public void setKontak_erat(String kontak_erat) {
        this.kontak_erat = kontak_erat;
    }

    public String getKeluhan_lain() {
        return keluhan_lain;
    }

    public void setKeluhan_lain(String keluhan_lain) {
        this.keluhan_lain = keluhan_lain;
    }

    /**
     * JavaBeans drops the leading "is" and decapitalizes the rest, so isIs_travel_14 maps to the
     * property is_travel_14, matching the field. setIs_travel_14 maps to the same name, so the two
     * methods pair up, and the other boolean accessors follow the same pattern.
     */
    public boolean isIs_travel_14() {
        return is_travel_14;
    }

    public void setIs_travel_14(boolean is_travel_14) {
        this.is_travel_14 = is_travel_14;
    }

    public boolean isIs_gejala_14() {
        return is_gejala_14;
    }

    public void setIs_gejala_14(boolean is_gejala_14) {
        this.is_gejala_14 = is_gejala_14;
    }

    public boolean isIs_demam_14() {
        return is_demam_14;
    }

    public void setIs_demam_14(boolean is_demam_14) {
        this.is_demam_14 = is_demam_14;
    }

    public boolean isIs_sesak_14() {
        return is_sesak_14;
    }

    public void setIs_sesak_14(boolean is_sesak_14) {
        this.is_sesak_14 = is_sesak_14;
    }

    public boolean isIs_zonamerah() {
        return is_zonamerah;
    }

    public void setIs_zonamerah(boolean is_zonamerah) {
        this.is_zonamerah = is_zonamerah;
    }

    public boolean isIs_riwayatpositif() {
        return is_riwayatpositif;
    }

    public void setIs_riwayatpositif(boolean is_riwayatpositif) {
        this.is_riwayatpositif = is_riwayatpositif;
    }

    public boolean isIs_riwayatsuspect() {
        return is_riwayatsuspect;
    }

    public void setIs_riwayatsuspect(boolean is_riwayatsuspect) {
        this.is_riwayatsuspect = is_riwayatsuspect;
    }

    public boolean isIs_perlumedis_14() {
        return is_perlumedis_14;
    }

    public void setIs_perlumedis_14(boolean is_perlumedis_14) {
        this.is_perlumedis_14 = is_perlumedis_14;
    }

    public boolean isIs_agree() {
        return is_agree;
    }

    public void setIs_agree(boolean is_agree) {
        this.is_agree = is_agree;
    }
}
