/*
 * Row type for InterfaceBrcb.getDataKaryawan: text fields named exactly as their JSON keys plus a
 * status flag, all filled by Gson by reflection. Any text field the response omits stays null, and
 * isStatus is the accessor for the flag.
 */
package com.calnovik.tangrat.model;

public class ClsGetDataKar {
    public String nama;
    public String nrp;
    public String gender;
    public String perusahaan;
    public String plan_penerbangan;
    public String bandara_asal;
    public String distrik;
    public String no_wa;
    public String email;
    public String alamat_rumah;
    /**
     * A primitive boolean: an absent key leaves false. A JSON string is read with
     * Boolean.parseBoolean, so "true" in any case gives true and "1" gives false, while a JSON
     * number here makes the parse fail.
     */
    public boolean status;

    public String getAlamat_rumah() {
        return alamat_rumah;
    }

    public String getBandara_asal() {
        return bandara_asal;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getNama() {
        return nama;
    }

    public String getNo_wa() {
        return no_wa;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPerusahaan() {
        return perusahaan;
    }

    public String getPlan_penerbangan() {
        return plan_penerbangan;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAlamat_rumah(String alamat_rumah) {
        this.alamat_rumah = alamat_rumah;
    }

    public void setBandara_asal(String bandara_asal) {
        this.bandara_asal = bandara_asal;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNo_wa(String no_wa) {
        this.no_wa = no_wa;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPerusahaan(String perusahaan) {
        this.perusahaan = perusahaan;
    }

    public void setPlan_penerbangan(String plan_penerbangan) {
        this.plan_penerbangan = plan_penerbangan;
    }
}
