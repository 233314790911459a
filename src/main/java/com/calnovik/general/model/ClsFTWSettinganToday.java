/*
 * Holds one row pairing a loader and its nrp with a unit, equipment number, location and district
 * for a given tgl and shift. It also carries status_ftw, the lokasi_absen fields and statusabsen.
 * Text values are Strings, while lokasi_absen_sesuai and statusabsen are nullable Integers. Each
 * accessor only reads or writes its own field.
 */
package com.calnovik.general.model;

public class ClsFTWSettinganToday {
    public String nrp_loader;
    public String nrp_unit;
    public String loader;
    public String nama_unit;
    public String equip_no;
    public String location_desc;
    /**
     * jumlah_dt is a String, so any count must be parsed by the reader, and a non-numeric value is
     * stored without complaint.
     */
    public String jumlah_dt;
    /**
     * status_ftw is free text, and this class does not restrict it to any fixed set of values.
     */
    public String status_ftw;
    public String district;
    public String nama_loader;
    public String lokasi_absen;
    /**
     * Integer wrapper, so null is possible. Assigning the result of getLokasi_absen_sesuai() to an
     * int while it is null throws NullPointerException.
     */
    public Integer lokasi_absen_sesuai;
    /**
     * tgl and shift are plain Strings with no parsing, so their format is whatever the producer
     * supplied.
     */
    public String tgl;
    public String shift;
    /**
     * statusabsen is also a nullable Integer. No method here limits it to particular codes or
     * relates it to status_ftw or lokasi_absen_sesuai.
     */
    public Integer statusabsen;

    public String getNrp_loader() {
        return nrp_loader;
    }

    public void setNrp_loader(String nrp_loader) {
        this.nrp_loader = nrp_loader;
    }

    public String getNrp_unit() {
        return nrp_unit;
    }

    public void setNrp_unit(String nrp_unit) {
        this.nrp_unit = nrp_unit;
    }

    public String getLoader() {
        return loader;
    }

    public void setLoader(String loader) {
        this.loader = loader;
    }

    public String getNama_unit() {
        return nama_unit;
    }

    public void setNama_unit(String nama_unit) {
        this.nama_unit = nama_unit;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public String getLocation_desc() {
        return location_desc;
    }

    public void setLocation_desc(String location_desc) {
        this.location_desc = location_desc;
    }

    public String getJumlah_dt() {
        return jumlah_dt;
    }

    public void setJumlah_dt(String jumlah_dt) {
        this.jumlah_dt = jumlah_dt;
    }

    public String getStatus_ftw() {
        return status_ftw;
    }

    public void setStatus_ftw(String status_ftw) {
        this.status_ftw = status_ftw;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getNama_loader() {
        return nama_loader;
    }

    public void setNama_loader(String nama_loader) {
        this.nama_loader = nama_loader;
    }

    public String getLokasi_absen() {
        return lokasi_absen;
    }

    public void setLokasi_absen(String lokasi_absen) {
        this.lokasi_absen = lokasi_absen;
    }

    public Integer getLokasi_absen_sesuai() {
        return lokasi_absen_sesuai;
    }

    public void setLokasi_absen_sesuai(Integer lokasi_absen_sesuai) {
        this.lokasi_absen_sesuai = lokasi_absen_sesuai;
    }

    public String getTgl() {
        return tgl;
    }

    public void setTgl(String tgl) {
        this.tgl = tgl;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public Integer getStatusabsen() {
        return statusabsen;
    }

    public void setStatusabsen(Integer statusabsen) {
        this.statusabsen = statusabsen;
    }

}
