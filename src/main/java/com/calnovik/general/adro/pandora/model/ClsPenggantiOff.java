/*
 * Represents one record as twelve public String fields, each with a getter and setter that only
 * read or assign it. No field is derived from another: departemen and dept_code, and nama and nrp,
 * are set independently, so keeping them consistent is up to the caller. Values, including tanggal
 * and modified_date, are stored as given with no parsing or trimming.
 */
package com.calnovik.general.adro.pandora.model;

public class ClsPenggantiOff {

    public String pid;
    public String district;
    public String departemen;
    public String dept_code;
    public String nama;
    public String jabatan;
    public String nrp;
    /**
     * Stored as an opaque String; nothing here restricts it to a set of codes.
     */
    public String kode;
    public String tanggal;
    public String modified_by;
    /**
     * A free-text String with no length limit or null check here.
     */
    public String keterangan;
    /**
     * No setter updates this automatically when other fields change, so callers must set it
     * themselves.
     */
    public String modified_date;

    public String getDepartemen() {
        return departemen;
    }

    public String getDept_code() {
        return dept_code;
    }

    public String getDistrict() {
        return district;
    }

    public String getJabatan() {
        return jabatan;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getKode() {
        return kode;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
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

    public String getTanggal() {
        return tanggal;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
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

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
