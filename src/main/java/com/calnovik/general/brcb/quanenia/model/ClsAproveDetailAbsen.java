/*
 * Plain data holder of seventeen String fields, each with a matching getter and setter and no
 * other logic. Every value is kept as text exactly as it was set, with no parsing or checks, so
 * empty strings and null pass through unchanged. The fields are public, so the accessors are not
 * the only way to read or change them.
 */
package com.calnovik.general.brcb.quanenia.model;

public class ClsAproveDetailAbsen {

    /**
     * The names, underscores and digits included, are used as they stand. If these objects are
     * mapped by field name, as reflection-based JSON converters do, renaming a field changes the
     * key it matches.
     */
    public String revisiby,pid,nrp,nama,masuk,keluar,shift,departemen,district,tanggal,status,tanggal_other,harike7,harike7eeng,haritanggal,keterangan,evidence;

    public String getRevisiby() {
        return revisiby;
    }

    public String getPid() {
        return pid;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getMasuk() {
        return masuk;
    }

    public String getKeluar() {
        return keluar;
    }

    public String getShift() {
        return shift;
    }

    public String getDepartemen() {
        return departemen;
    }

    public String getDistrict() {
        return district;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Accessor names copy the field names exactly, including the underscore, so getTanggal_other
     * pairs with tanggal_other.
     */
    public String getTanggal_other() {
        return tanggal_other;
    }

    public String getHarike7() {
        return harike7;
    }

    public String getHarike7eeng() {
        return harike7eeng;
    }

    public String getHaritanggal() {
        return haritanggal;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getEvidence() {
        return evidence;
    }

    public void setRevisiby(String revisiby) {
        this.revisiby = revisiby;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setMasuk(String masuk) {
        this.masuk = masuk;
    }

    public void setKeluar(String keluar) {
        this.keluar = keluar;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTanggal_other(String tanggal_other) {
        this.tanggal_other = tanggal_other;
    }

    public void setHarike7(String harike7) {
        this.harike7 = harike7;
    }

    public void setHarike7eeng(String harike7eeng) {
        this.harike7eeng = harike7eeng;
    }

    public void setHaritanggal(String haritanggal) {
        this.haritanggal = haritanggal;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setEvidence(String evidence) {
        this.evidence = evidence;
    }
}
