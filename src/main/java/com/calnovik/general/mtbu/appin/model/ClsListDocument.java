/*
 * Plain holder for one document row: nine public String fields, each with a getter and setter that
 * read or write the field directly, with no validation, conversion or defaults. Every field is
 * null until set, and because the fields are public, callers can also bypass the accessors.
 */
package com.calnovik.general.mtbu.appin.model;

public class ClsListDocument {

    public String pid;
    public String nama_dokumne;
    /**
     * Stored as a String, so no number parsing or range check happens here; callers that do
     * arithmetic must parse it themselves.
     */
    public String jumlah;
    public String status_dokumen;
    /**
     * Kept as free text; no date format is enforced or checked by this class.
     */
    public String tanggal;
    public String pic;
    public String insertat;
    public String satuan;
    public String dept;

    public String getDept() {
        return dept;
    }

    public String getInsertat() {
        return insertat;
    }

    public String getJumlah() {
        return jumlah;
    }

    public String getNama_dokumne() {
        return nama_dokumne;
    }

    public String getPic() {
        return pic;
    }

    public String getPid() {
        return pid;
    }

    public String getSatuan() {
        return satuan;
    }

    public String getStatus_dokumen() {
        return status_dokumen;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setInsertat(String insertat) {
        this.insertat = insertat;
    }

    public void setJumlah(String jumlah) {
        this.jumlah = jumlah;
    }

    /**
     * The accessor names copy the field's spelling exactly, so renaming the field means renaming
     * both accessors with it.
     */
    public void setNama_dokumne(String nama_dokumne) {
        this.nama_dokumne = nama_dokumne;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSatuan(String satuan) {
        this.satuan = satuan;
    }

    public void setStatus_dokumen(String status_dokumen) {
        this.status_dokumen = status_dokumen;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
