/*
 * Holds one Sugar ORM record of eleven String fields, stored through the inherited SugarRecord
 * methods; the accessors only copy values in and out of the public fields, with no check on format
 * or presence.
 */
package com.calnovik.onepama.table.tangrat;

import com.orm.SugarRecord;

public class tangrat_r_data_karyawan extends SugarRecord {
    /**
     * nrp is a String key distinct from the numeric id SugarRecord assigns; nothing here makes it
     * unique.
     */
    public String nrp;
    public String nama;
    public String distrik;
    public String perusahaan;
    public String gender;
    /**
     * email, no_wa and alamat_rumah accept any String, including null or empty; no format is
     * checked by the setters.
     */
    public String email;
    public String no_wa;
    public String alamat_rumah;
    public String plan_penerbangan;
    public String bandara_asal;
    /**
     * create_date is plain text rather than a date type, so ordering or comparing records by it
     * depends on the string format callers use.
     */
    public String create_date;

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

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public String getPerusahaan() {
        return perusahaan;
    }

    public void setPerusahaan(String perusahaan) {
        this.perusahaan = perusahaan;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNo_wa() {
        return no_wa;
    }

    public void setNo_wa(String no_wa) {
        this.no_wa = no_wa;
    }

    public String getAlamat_rumah() {
        return alamat_rumah;
    }

    public void setAlamat_rumah(String alamat_rumah) {
        this.alamat_rumah = alamat_rumah;
    }

    public String getPlan_penerbangan() {
        return plan_penerbangan;
    }

    public void setPlan_penerbangan(String plan_penerbangan) {
        this.plan_penerbangan = plan_penerbangan;
    }

    public String getBandara_asal() {
        return bandara_asal;
    }

    public void setBandara_asal(String bandara_asal) {
        this.bandara_asal = bandara_asal;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }
}
