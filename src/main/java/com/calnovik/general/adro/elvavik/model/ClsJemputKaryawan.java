/*
 * Holds one record of sixteen values, thirteen strings and three ints, as public fields with
 * getter and setter pairs that store and return them unchanged.
 */
package com.calnovik.general.adro.elvavik.model;

public class ClsJemputKaryawan {
    public String pid;
    public String nrp;
    public String titik_jemput;
    public String dept;
    /**
     * urut is a primitive int that reads 0 until set; the setter enforces no ordering or range.
     */
    public int urut;
    /**
     * tanggal and modified_date are plain strings with no format check.
     */
    public String tanggal;
    public String nama;
    public String modified_date;
    /**
     * nomor_kursi also defaults to 0, so an unassigned value looks the same as 0.
     */
    public int nomor_kursi;
    /**
     * std_keberangkatan and jam_penjemputan are strings, so times are neither parsed nor compared
     * here.
     */
    public String std_keberangkatan;
    public String jam_penjemputan;
    public String district;
    /**
     * lokasi_unit and lokasi_kerja are independent strings; nothing here links or checks them
     * against each other.
     */
    public String lokasi_unit;
    public String lokasi_kerja;
    /**
     * roster_type_code is kept as a raw int; this class maps it to nothing.
     */
    public int roster_type_code;
    /**
     * sarana is a plain string, null until set.
     */
    public String sarana;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getTitik_jemput() {
        return titik_jemput;
    }

    public void setTitik_jemput(String titik_jemput) {
        this.titik_jemput = titik_jemput;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public int getUrut() {
        return urut;
    }

    public void setUrut(int urut) {
        this.urut = urut;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public int getNomor_kursi() {
        return nomor_kursi;
    }

    public void setNomor_kursi(int nomor_kursi) {
        this.nomor_kursi = nomor_kursi;
    }

    public String getStd_keberangkatan() {
        return std_keberangkatan;
    }

    public void setStd_keberangkatan(String std_keberangkatan) {
        this.std_keberangkatan = std_keberangkatan;
    }

    public String getJam_penjemputan() {
        return jam_penjemputan;
    }

    public void setJam_penjemputan(String jam_penjemputan) {
        this.jam_penjemputan = jam_penjemputan;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLokasi_unit() {
        return lokasi_unit;
    }

    public void setLokasi_unit(String lokasi_unit) {
        this.lokasi_unit = lokasi_unit;
    }

    public String getLokasi_kerja() {
        return lokasi_kerja;
    }

    public void setLokasi_kerja(String lokasi_kerja) {
        this.lokasi_kerja = lokasi_kerja;
    }

    public int getRoster_type_code() {
        return roster_type_code;
    }

    public void setRoster_type_code(int roster_type_code) {
        this.roster_type_code = roster_type_code;
    }

    public String getSarana() {
        return sarana;
    }

    public void setSarana(String sarana) {
        this.sarana = sarana;
    }
}
