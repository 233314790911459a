/*
 * Holds one declaration record of eighteen String fields: every field name found in ClsInsertSelf,
 * plus distrik and nama_lokasi. Each field is public and has a get/set pair that reads or writes
 * only that field, and a new instance has every field null because no constructor is declared.
 * Dates and readings alike are stored as given, without parsing or checks.
 */
package com.calnovik.tangrat.model;

public class ClsInsertSelfDeclare {
    /**
     * distrik and district are two separate fields; writing one leaves the other unchanged, so
     * code filling this object must set whichever one its reader uses, or both.
     */
    public String pid,nrp,pos_title,nama,departemen,tanggal,distrik,district;
    /**
     * nama_lokasi and lokasi_karantina are likewise independent strings; a value in one is never
     * copied to the other.
     */
    public String konsumsi_obat,sisa_obat,lokasi_karantina,nama_lokasi,tanggal_positif;
    /**
     * These names match fields in ClsInsertSelf, so a copy by matching names lines them up;
     * distrik and nama_lokasi have no counterpart there.
     */
    public String keluhan,suhu,nadi,oksigen,kamar;

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getNama_lokasi() {
        return nama_lokasi;
    }

    public void setNama_lokasi(String nama_lokasi) {
        this.nama_lokasi = nama_lokasi;
    }

    public String getTanggal_positif() {
        return tanggal_positif;
    }

    public void setTanggal_positif(String tanggal_positif) {
        this.tanggal_positif = tanggal_positif;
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

    public String getLokasi_karantina() {
        return lokasi_karantina;
    }

    public void setLokasi_karantina(String lokasi_karantina) {
        this.lokasi_karantina = lokasi_karantina;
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
}
