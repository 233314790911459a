/*
 * Holds one record of nine fields, eight Strings and the int sendstatus, with public fields and
 * plain getters and setters. No field is derived from another and none is validated.
 */
package com.calnovik.general.model;

public class ClsHistoryJaminanRS {
    public String alamat_rs;
    public String created_date;
    public String hubungan;
    public String nama_keluarga;
    public String nama_rs;
    public String nrp;
    /**
     * senddate and created_date are raw strings with no enforced format, so comparing them needs
     * parsing first.
     */
    public String senddate;
    /**
     * sendstatus is an int that defaults to 0, and it is separate from the String status below.
     * Setting either one leaves the other unchanged, so they can disagree.
     */
    public int sendstatus;
    public String status;

    public ClsHistoryJaminanRS() {
    }

    public String getAlamat_rs() {
        return alamat_rs;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getHubungan() {
        return hubungan;
    }

    public String getNama_keluarga() {
        return nama_keluarga;
    }

    public String getNama_rs() {
        return nama_rs;
    }

    public String getNrp() {
        return nrp;
    }

    public String getSenddate() {
        return senddate;
    }

    public int getSendstatus() {
        return sendstatus;
    }

    public String getStatus() {
        return status;
    }

    public void setAlamat_rs(String alamat_rs) {
        this.alamat_rs = alamat_rs;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setHubungan(String hubungan) {
        this.hubungan = hubungan;
    }

    public void setNama_keluarga(String nama_keluarga) {
        this.nama_keluarga = nama_keluarga;
    }

    public void setNama_rs(String nama_rs) {
        this.nama_rs = nama_rs;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setSenddate(String senddate) {
        this.senddate = senddate;
    }

    public void setSendstatus(int sendstatus) {
        this.sendstatus = sendstatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
