/*
 * Holds one record as a set of public fields, each paired with a getter and setter that read or
 * write it with no checks, conversion or copying. Direct field access and the accessors touch the
 * same storage, so either path can be used and neither order matters. The date-like values are
 * kept as raw strings and never parsed here.
 */
package com.calnovik.general.adro.pandora.model;

public class ClsPandoraEvvivia {
    public String pid;
    public String district;
    public String nrp;
    public String nama;
    /**
     * Defaults to 0 until set, so an unset record cannot be told apart from one explicitly set to
     * 0.
     */
    public int sync_flag;
    public String tanggal_karyawan;
    public String tanggal_atasan;
    public String nrp_atasan;
    public String nama_atasan;
    public String jabatan_ataasan;
    public String jabatan;
    /**
     * Stored exactly as given with no format enforced, so comparing two of these as strings only
     * orders them correctly if every writer uses the same fixed-width layout.
     */
    public String sync_date;
    public String perusahaan;


    public String getDistrict() {
        return district;
    }

    public String getJabatan() {
        return jabatan;
    }

    public String getJabatan_ataasan() {
        return jabatan_ataasan;
    }

    public String getNama() {
        return nama;
    }

    public String getNama_atasan() {
        return nama_atasan;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNrp_atasan() {
        return nrp_atasan;
    }

    public String getPerusahaan() {
        return perusahaan;
    }

    public String getPid() {
        return pid;
    }

    public String getSync_date() {
        return sync_date;
    }

    /**
     * Bean-style introspection derives the property name sync_flag from this getter by lowercasing
     * the first letter after get.
     */
    public int getSync_flag() {
        return sync_flag;
    }

    public String getTanggal_atasan() {
        return tanggal_atasan;
    }

    public String getTanggal_karyawan() {
        return tanggal_karyawan;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public void setJabatan_ataasan(String jabatan_ataasan) {
        this.jabatan_ataasan = jabatan_ataasan;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNama_atasan(String nama_atasan) {
        this.nama_atasan = nama_atasan;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNrp_atasan(String nrp_atasan) {
        this.nrp_atasan = nrp_atasan;
    }

    public void setPerusahaan(String perusahaan) {
        this.perusahaan = perusahaan;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSync_date(String sync_date) {
        this.sync_date = sync_date;
    }

    public void setSync_flag(int sync_flag) {
        this.sync_flag = sync_flag;
    }

    public void setTanggal_atasan(String tanggal_atasan) {
        this.tanggal_atasan = tanggal_atasan;
    }

    public void setTanggal_karyawan(String tanggal_karyawan) {
        this.tanggal_karyawan = tanggal_karyawan;
    }
}
