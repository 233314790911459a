/*
 * Holds one boolean flag and nine String fields in a plain data holder with a getter and setter
 * for each.
 */
package com.calnovik.general.model;

public class ClsJaminanRS {
    /**
     * A primitive boolean, so it defaults to false and can never be null, unlike the Strings
     * below, which default to null.
     */
    public boolean status;
    /**
     * All nine Strings share one declaration. Each starts null, and the setters neither validate
     * nor trim them.
     */
    public String remarks, nrp, nama_rs, alamat_rs, nama_keluarga, hubungan, email, keterangan_tambahan, no_telp;


    /**
     * Named isStatus rather than getStatus, following the JavaBeans rule for primitive boolean
     * getters, so bean-based tools expose it as a property named status.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getNama_rs() {
        return nama_rs;
    }

    public void setNama_rs(String nama_rs) {
        this.nama_rs = nama_rs;
    }

    public String getAlamat_rs() {
        return alamat_rs;
    }

    public void setAlamat_rs(String alamat_rs) {
        this.alamat_rs = alamat_rs;
    }

    public String getNama_keluarga() {
        return nama_keluarga;
    }

    public void setNama_keluarga(String nama_keluarga) {
        this.nama_keluarga = nama_keluarga;
    }

    public String getHubungan() {
        return hubungan;
    }

    public void setHubungan(String hubungan) {
        this.hubungan = hubungan;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getKeterangan_tambahan() {
        return keterangan_tambahan;
    }

    public void setKeterangan_tambahan(String keterangan_tambahan) {
        this.keterangan_tambahan = keterangan_tambahan;
    }

    public String getNo_telp() {
        return no_telp;
    }

    public void setNo_telp(String no_telp) {
        this.no_telp = no_telp;
    }
}
