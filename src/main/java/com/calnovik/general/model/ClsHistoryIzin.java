/*
 * Holds one record of fifteen fields, fourteen Strings and the int potongcuti, each public and
 * mirrored by a plain getter and setter. No value is checked or derived from another, so awal,
 * akhir, tanggal and potongcuti can hold any combination without an error.
 */
package com.calnovik.general.model;

public class ClsHistoryIzin {
    /**
     * akhir and awal are independent raw strings. Nothing parses them or checks that one comes
     * before the other, so a record with akhir earlier than awal is stored as is.
     */
    public String akhir;
    public String awal;
    public String status;
    /**
     * potongcuti is an int that defaults to 0 and accepts negatives. It is not computed from awal
     * and akhir, so it only changes when set explicitly.
     */
    public int potongcuti;
    public String departemen;
    public String district;
    public String jabatan;
    public String keperluan;
    /**
     * modified_date and modified_by are not touched by any other setter. Changing a different
     * field leaves them at their earlier values unless the caller also updates them.
     */
    public String modified_date;
    public String modified_by;
    public String nama;
    public String kategori;
    public String nrp;
    public String pid;
    /**
     * tanggal is a separate string from awal and akhir; setting one never changes the others.
     */
    public String tanggal;
    public ClsHistoryIzin() {
    }

    public String getAkhir() {
        return akhir;
    }

    public String getAwal() {
        return awal;
    }

    public String getStatus() {
        return status;
    }

    public int getPotongcuti() {
        return potongcuti;
    }

    public String getDepartemen() {
        return departemen;
    }

    public String getDistrict() {
        return district;
    }

    public String getJabatan() {
        return jabatan;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getNama() {
        return nama;
    }

    public String getKategori() {
        return kategori;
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

    public void setAkhir(String akhir) {
        this.akhir = akhir;
    }

    public void setAwal(String awal) {
        this.awal = awal;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPotongcuti(int potongcuti) {
        this.potongcuti = potongcuti;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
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
