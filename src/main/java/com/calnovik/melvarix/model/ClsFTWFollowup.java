/*
 * Plain data holder of ten String fields with one getter and one setter per field. Date and
 * timestamp values such as tanggal and update_at are kept as unparsed text, so any format check or
 * date arithmetic happens wherever the values are read.
 */
package com.calnovik.melvarix.model;

public class ClsFTWFollowup {
    /**
     * The fields are public, so callers can assign them directly without the setters. No accessor
     * validates, trims or copies a value, and a field that was never set reads as null.
     */
    public String pid,nrp,nama,tanggal,keterangan_phd,keterangan,status,link_foto,update_at,update_by;

    public String getKeterangan() {
        return keterangan;
    }

    public String getKeterangan_phd() {
        return keterangan_phd;
    }

    public String getLink_foto() {
        return link_foto;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getStatus() {
        return status;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setKeterangan_phd(String keterangan_phd) {
        this.keterangan_phd = keterangan_phd;
    }

    public void setLink_foto(String link_foto) {
        this.link_foto = link_foto;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }
}
