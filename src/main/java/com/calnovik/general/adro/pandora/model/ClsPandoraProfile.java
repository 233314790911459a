/*
 * Holds one profile record as public fields with matching getters and setters that pass values
 * through unchanged. Every field except the two coordinates is a String, including modified_date,
 * so any date or number format depends on whoever fills it. Because the fields are public, code
 * may bypass the setters, and nothing here keeps lat and lon consistent with each other.
 */
package com.calnovik.general.adro.pandora.model;

public class ClsPandoraProfile {
    public String pid;
    public String nrp;
    public String nama;
    public String email;
    public String no_hp;
    public String alamat;
    public String kabupaten;
    public String kota;
    public String jabatan;
    /**
     * Held as a plain String reference; whatever content or encoding the caller supplies is kept
     * as is, with no size limit applied here.
     */
    public String sign_digital;
    public String foto_profile;
    public String modified_by;
    public String modified_date;
    public String kecamatan;
    public String district;
    /**
     * Stored as a 32-bit float: for magnitudes between 64 and 128, adjacent float values are 2^-17
     * (about 0.0000076) apart, so a coordinate read from text is rounded to that step. Unset
     * values stay 0.0f, which looks like a real coordinate.
     */
    public float lat;
    public float lon;

    public String getAlamat() {
        return alamat;
    }

    public String getDistrict() {
        return district;
    }

    public String getEmail() {
        return email;
    }

    public String getFoto_profile() {
        return foto_profile;
    }

    public String getJabatan() {
        return jabatan;
    }

    public String getKabupaten() {
        return kabupaten;
    }

    public String getKecamatan() {
        return kecamatan;
    }

    public String getKota() {
        return kota;
    }

    public float getLat() {
        return lat;
    }

    public float getLon() {
        return lon;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getNama() {
        return nama;
    }

    public String getNo_hp() {
        return no_hp;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getSign_digital() {
        return sign_digital;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFoto_profile(String foto_profile) {
        this.foto_profile = foto_profile;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public void setKabupaten(String kabupaten) {
        this.kabupaten = kabupaten;
    }

    public void setKecamatan(String kecamatan) {
        this.kecamatan = kecamatan;
    }

    public void setKota(String kota) {
        this.kota = kota;
    }

    /**
     * Accepts any float, including NaN and the infinities, with no range check.
     */
    public void setLat(float lat) {
        this.lat = lat;
    }

    public void setLon(float lon) {
        this.lon = lon;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNo_hp(String no_hp) {
        this.no_hp = no_hp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSign_digital(String sign_digital) {
        this.sign_digital = sign_digital;
    }
}
