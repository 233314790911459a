/*
 * Holds fourteen String values in public fields. Each field has a getter that returns it and a
 * setter that overwrites it with the given reference, with no checks, defaults or conversion.
 * Because the fields are public, a direct field write and a setter call change the same state, and
 * either route sees what the other did.
 */
package com.calnovik.general.jiep.surat_jaminan_rs.model;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until a
 * setter or a direct assignment fills it.
 */
public class ClsCreateGLetter {
    public String nrp;
    public String pid;
    public String tgl_rencana;
    public String file_surat_pengantar;
    public String nama_rs;
    public String alamat_rs;
    public String nama_pasien;
    public String status_keluarga;
    public String email_kary;
    public String email_rs;
    public String divisi;
    public String distrik;
    public String nama_kary;
    public String diagnosa;

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Getter names keep the field's underscore, so JavaBeans introspection reports the property as
     * tgl_rencana, matching the field name exactly; the same holds for the other underscore names
     * here.
     */
    public String getTgl_rencana() {
        return tgl_rencana;
    }

    public void setTgl_rencana(String tgl_rencana) {
        this.tgl_rencana = tgl_rencana;
    }

    /**
     * file_surat_pengantar is stored as plain text; nothing here opens, checks or resolves it.
     */
    public String getFile_surat_pengantar() {
        return file_surat_pengantar;
    }

    public void setFile_surat_pengantar(String file_surat_pengantar) {
        this.file_surat_pengantar = file_surat_pengantar;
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

    public String getNama_pasien() {
        return nama_pasien;
    }

    public void setNama_pasien(String nama_pasien) {
        this.nama_pasien = nama_pasien;
    }

    public String getStatus_keluarga() {
        return status_keluarga;
    }

    public void setStatus_keluarga(String status_keluarga) {
        this.status_keluarga = status_keluarga;
    }

    public String getEmail_kary() {
        return email_kary;
    }

    public void setEmail_kary(String email_kary) {
        this.email_kary = email_kary;
    }

    public String getEmail_rs() {
        return email_rs;
    }

    public void setEmail_rs(String email_rs) {
        this.email_rs = email_rs;
    }

    public String getDivisi() {
        return divisi;
    }

    public void setDivisi(String divisi) {
        this.divisi = divisi;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public String getNama_kary() {
        return nama_kary;
    }

    public void setNama_kary(String nama_kary) {
        this.nama_kary = nama_kary;
    }

    public String getDiagnosa() {
        return diagnosa;
    }

    /**
     * Setters accept null and empty strings alike and never trim or reject a value, so a caller
     * that needs non-empty data must check it before or after setting.
     */
    public void setDiagnosa(String diagnosa) {
        this.diagnosa = diagnosa;
    }
}
