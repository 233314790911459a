/*
 * Data holder of nineteen public fields, mostly Strings plus the Integer fields harga and expired,
 * each with a getter and a setter and no other logic. Values are stored as given, without checks,
 * so nulls and empty strings pass through. The fields can also be read and written directly,
 * bypassing the accessors.
 */
package com.calnovik.general.brcb.quanenia.model;

public class ClsDataApd {
    /**
     * These first five fields and the block below are all plain public values; the grouping does
     * not change how they behave.
     */
    public String nama;
    public String nrp;
    public String departemen;
    public String status;
    public String createby;

    public String pid;
    public String apd;
    public String warna;
    public String tanggal;
    public String inisial_golongan;
    public String ukuran;
    public String golongan;
    public String keterangan;
    public String jabatan;
    public String penjelasan;
    public String apd_code;

    /**
     * Boxed Integer, so a missing value can be null rather than 0.
     */
    public Integer harga;
    public Integer expired;
    public String no_wr;

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getDepartemen() {
        return departemen;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public String getApd() {
        return apd;
    }

    public void setApd(String apd) {
        this.apd = apd;
    }

    public String getWarna() {
        return warna;
    }

    public void setWarna(String warna) {
        this.warna = warna;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getInisial_golongan() {
        return inisial_golongan;
    }

    public void setInisial_golongan(String inisial_golongan) {
        this.inisial_golongan = inisial_golongan;
    }

    public String getUkuran() {
        return ukuran;
    }

    public void setUkuran(String ukuran) {
        this.ukuran = ukuran;
    }

    public String getGolongan() {
        return golongan;
    }

    public void setGolongan(String golongan) {
        this.golongan = golongan;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getApd_code() {
        return apd_code;
    }

    public void setApd_code(String apd_code) {
        this.apd_code = apd_code;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getJabatan() {
        return jabatan;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    /**
     * Returns the Integer itself, so a null harga reaches the caller as null.
     */
    public Integer getHarga() {
        return harga;
    }

    public void setHarga(Integer harga) {
        this.harga = harga;
    }

    /**
     * Returns a primitive int, so expired must already hold a value when this is called, because
     * unboxing a null Integer throws NullPointerException.
     */
    public int getExpired() {
        return expired;
    }

    /**
     * Takes a primitive int, which is boxed on assignment, so this setter can never store null.
     */
    public void setExpired(int expired) {
        this.expired = expired;
    }

    public String getPenjelasan() {
        return penjelasan;
    }

    public void setPenjelasan(String penjelasan) {
        this.penjelasan = penjelasan;
    }

    public String getNo_wr() {
        return no_wr;
    }

    public void setNo_wr(String no_wr) {
        this.no_wr = no_wr;
    }

    public String getCreateby() {
        return createby;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
    }
}
