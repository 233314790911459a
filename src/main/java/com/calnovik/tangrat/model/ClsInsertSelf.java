/*
 * Holds one record of sixteen String fields: pid, nrp, nama, pos_title, departemen and district,
 * two dates (tanggal, tanggal_positif), readings such as suhu, nadi and oksigen, and kamar,
 * konsumsi_obat, sisa_obat and lokasi_karantina. Each field is public and has a get/set pair that
 * touches only that field, so the class adds nothing beyond storage. No constructor is declared,
 * so every field starts null.
 */
package com.calnovik.tangrat.model;

public class ClsInsertSelf {
    public String district;
    public String pid;
    public String nrp;
    public String pos_title;
    public String nama;
    public String departemen;
    /**
     * Both dates are plain text; nothing here enforces a format or any order between tanggal and
     * tanggal_positif.
     */
    public String tanggal;
    public String tanggal_positif;
    public String keluhan;
    /**
     * suhu, nadi and oksigen are Strings, so a caller that needs numbers must parse them itself
     * and handle null, empty or non-numeric text.
     */
    public String suhu;
    public String nadi;
    public String oksigen;
    public String kamar;
    /**
     * konsumsi_obat and sisa_obat are separate free-text values; nothing here derives one from the
     * other.
     */
    public String konsumsi_obat;
    public String sisa_obat;
    public String lokasi_karantina;

    public String getTanggal_positif() {
        return tanggal_positif;
    }

    public void setTanggal_positif(String tanggal_positif) {
        this.tanggal_positif = tanggal_positif;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getPos_title() {
        return pos_title;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getDepartemen() {
        return departemen;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getKeluhan() {
        return keluhan;
    }

    public void setKeluhan(String keluhan) {
        this.keluhan = keluhan;
    }

    public String getSuhu() {
        return suhu;
    }

    public void setSuhu(String suhu) {
        this.suhu = suhu;
    }

    public String getNadi() {
        return nadi;
    }

    public void setNadi(String nadi) {
        this.nadi = nadi;
    }

    public String getOksigen() {
        return oksigen;
    }

    public void setOksigen(String oksigen) {
        this.oksigen = oksigen;
    }

    public String getKamar() {
        return kamar;
    }

    public void setKamar(String kamar) {
        this.kamar = kamar;
    }

    public String getKonsumsi_obat() {
        return konsumsi_obat;
    }

    public void setKonsumsi_obat(String konsumsi_obat) {
        this.konsumsi_obat = konsumsi_obat;
    }

    public String getSisa_obat() {
        return sisa_obat;
    }

    public void setSisa_obat(String sisa_obat) {
        this.sisa_obat = sisa_obat;
    }

    public String getLokasi_karantina() {
        return lokasi_karantina;
    }

    public void setLokasi_karantina(String lokasi_karantina) {
        this.lokasi_karantina = lokasi_karantina;
    }
}
