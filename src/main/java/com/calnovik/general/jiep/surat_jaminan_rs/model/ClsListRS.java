/*
 * Holds four Strings and one boolean in public fields with plain accessors; the Strings start null
 * and active starts false.
 */
package com.calnovik.general.jiep.surat_jaminan_rs.model;

public class ClsListRS {
    public String kode_rs;
    public String nama_rs;
    public String alamat_rs;
    public String email_rs;
    public boolean active;

    public String getKode_rs() {
        return kode_rs;
    }

    public void setKode_rs(String kode_rs) {
        this.kode_rs = kode_rs;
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

    public String getEmail_rs() {
        return email_rs;
    }

    public void setEmail_rs(String email_rs) {
        this.email_rs = email_rs;
    }

    /**
     * The boolean uses an is-prefixed getter, which JavaBeans reads as the property active; a new
     * instance reports false until setActive(true) runs.
     */
    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
