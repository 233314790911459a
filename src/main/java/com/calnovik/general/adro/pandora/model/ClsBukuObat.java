/*
 * Holds one record of thirteen public fields, eleven String and two Integer, with a getter and
 * setter for each that only read or assign it. Nothing is computed, checked or converted, so each
 * value reads back exactly as it was stored, and a new instance starts with every field null.
 */
package com.calnovik.general.adro.pandora.model;

public class ClsBukuObat {

    public String attc_orig_filename;
    public String attc_url;
    public String diagnosa;
    public String district;
    public String hubungan;
    /**
     * This field is a boxed Integer, not an int, so it can be null; assigning getIsfix() to an int
     * unboxes it and throws NullPointerException if nothing was set.
     */
    public Integer isfix;
    public String kategori;
    public String nama_klinik;
    /**
     * As with isfix, a null nominal throws NullPointerException when unboxed, and a stored 0 stays
     * distinct from an unset value.
     */
    public Integer nominal;
    public String nrp;
    public String pasien;
    public String pid;
    /**
     * The date is kept as a plain string with no parsing, so any format or an empty string is
     * accepted unchanged.
     */
    public String tgl_berobat;

    public String getAttc_orig_filename() {
        return attc_orig_filename;
    }

    public String getAttc_url() {
        return attc_url;
    }

    public String getDiagnosa() {
        return diagnosa;
    }

    public String getDistrict() {
        return district;
    }

    public String getHubungan() {
        return hubungan;
    }

    public Integer getIsfix() {
        return isfix;
    }

    public String getKategori() {
        return kategori;
    }

    public String getNama_klinik() {
        return nama_klinik;
    }

    public Integer getNominal() {
        return nominal;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPasien() {
        return pasien;
    }

    public String getPid() {
        return pid;
    }

    public String getTgl_berobat() {
        return tgl_berobat;
    }

    /**
     * Setters store the given reference without copying or checking it; the fields are public, so
     * code can also write them directly and bypass the setters.
     */
    public void setAttc_orig_filename(String attc_orig_filename) {
        this.attc_orig_filename = attc_orig_filename;
    }

    public void setAttc_url(String attc_url) {
        this.attc_url = attc_url;
    }

    public void setDiagnosa(String diagnosa) {
        this.diagnosa = diagnosa;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setHubungan(String hubungan) {
        this.hubungan = hubungan;
    }

    public void setIsfix(Integer isfix) {
        this.isfix = isfix;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }

    public void setNama_klinik(String nama_klinik) {
        this.nama_klinik = nama_klinik;
    }

    public void setNominal(Integer nominal) {
        this.nominal = nominal;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPasien(String pasien) {
        this.pasien = pasien;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTgl_berobat(String tgl_berobat) {
        this.tgl_berobat = tgl_berobat;
    }

}
