/*
 * Holds one record as four public string fields and a boolean, each with a plain get/set pair and
 * no checks; email_rs is not checked for format.
 */
package com.calnovik.hcnoi.model;

public class ClsListRS {
    public String kode_rs, nama_rs, alamat_rs, email_rs;
    /**
     * A primitive boolean, so a newly created object reads as inactive until setActive(true) is
     * called.
     */
    public boolean active;

    public String getAlamat_rs() {
        return alamat_rs;
    }

    public String getEmail_rs() {
        return email_rs;
    }

    public String getKode_rs() {
        return kode_rs;
    }

    public String getNama_rs() {
        return nama_rs;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAlamat_rs(String alamat_rs) {
        this.alamat_rs = alamat_rs;
    }

    public void setEmail_rs(String email_rs) {
        this.email_rs = email_rs;
    }

    public void setKode_rs(String kode_rs) {
        this.kode_rs = kode_rs;
    }

    public void setNama_rs(String nama_rs) {
        this.nama_rs = nama_rs;
    }

}
