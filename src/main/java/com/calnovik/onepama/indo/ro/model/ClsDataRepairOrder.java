/*
 * Holds one record of the fields below as a mutable bean. Every field is public and has a plain
 * getter and setter, so callers can read and write it either way. Nothing is validated, converted
 * or derived; the class only stores what it is given, and a field left unset stays null, or false
 * for status.
 */
package com.calnovik.onepama.indo.ro.model;

public class ClsDataRepairOrder {

    /**
     * All sixteen values, hm and the tanggal fields included, are kept as raw Strings. Any
     * sorting, comparing or arithmetic on them has to parse them first, and a missing value is
     * null rather than empty.
     */
    public String pid,equip_no, kategori,hm,kerusakan,  perbaikan, foto_kerusakan, foto_perbaikan, pic_nama, pic_perbaikan, tanggal_ro, tanggal_perbaikan, status_ro, pelapor, nama_pelapor, district;
    /**
     * This boolean is separate from the String status_ro. The class never links the two, so
     * setting one leaves the other unchanged.
     */
    public boolean status;

    public String getPid() {
        return pid;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public String getKategori() {
        return kategori;
    }

    public String getHm() {
        return hm;
    }

    public String getKerusakan() {
        return kerusakan;
    }

    public String getPerbaikan() {
        return perbaikan;
    }

    public String getFoto_kerusakan() {
        return foto_kerusakan;
    }

    public String getFoto_perbaikan() {
        return foto_perbaikan;
    }

    public String getPic_nama() {
        return pic_nama;
    }

    public String getPic_perbaikan() {
        return pic_perbaikan;
    }

    public String getTanggal_ro() {
        return tanggal_ro;
    }

    public String getTanggal_perbaikan() {
        return tanggal_perbaikan;
    }

    public String getStatus_ro() {
        return status_ro;
    }

    public String getPelapor() {
        return pelapor;
    }

    public String getNama_pelapor() {
        return nama_pelapor;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * Named isStatus rather than getStatus, which follows the JavaBeans rule for boolean
     * properties, so bean-based tools see a property called status.
     */
    public boolean isStatus() {
        return status;
    }

    /**
     * Setters store the argument as given, with no null or format check. Because the fields are
     * public, direct assignment skips the setters entirely.
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }

    public void setHm(String hm) {
        this.hm = hm;
    }

    public void setKerusakan(String kerusakan) {
        this.kerusakan = kerusakan;
    }

    public void setPerbaikan(String perbaikan) {
        this.perbaikan = perbaikan;
    }

    public void setFoto_kerusakan(String foto_kerusakan) {
        this.foto_kerusakan = foto_kerusakan;
    }

    public void setFoto_perbaikan(String foto_perbaikan) {
        this.foto_perbaikan = foto_perbaikan;
    }

    public void setPic_nama(String pic_nama) {
        this.pic_nama = pic_nama;
    }

    public void setPic_perbaikan(String pic_perbaikan) {
        this.pic_perbaikan = pic_perbaikan;
    }

    public void setTanggal_ro(String tanggal_ro) {
        this.tanggal_ro = tanggal_ro;
    }

    public void setTanggal_perbaikan(String tanggal_perbaikan) {
        this.tanggal_perbaikan = tanggal_perbaikan;
    }

    public void setStatus_ro(String status_ro) {
        this.status_ro = status_ro;
    }

    public void setPelapor(String pelapor) {
        this.pelapor = pelapor;
    }

    public void setNama_pelapor(String nama_pelapor) {
        this.nama_pelapor = nama_pelapor;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
