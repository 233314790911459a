/*
 * Holds one item of the getRS list. Gson fills the public fields by matching JSON keys, and any
 * key missing from the reply leaves its field null.
 */
package com.calnovik.onepama.brcb.gardanor.model;

public class ClsGetListRS {
    public String alamat_rs;
    public String email_rs;
    public String kode_rs;
    public String nama_rs;
    /**
     * A primitive boolean, so a missing or null "active" key reads as false rather than as
     * unknown.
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
