/*
 * Data holder of sixteen public fields, mostly Strings plus the Integer fields harga and expired,
 * each with a getter and a setter and no other logic. Many field names match those in ClsDataApd,
 * but the two classes share no type, so values move between them only field by field. Every value
 * is stored as given, without checks.
 */
package com.calnovik.general.brcb.quanenia.model;

public class ClsDataApdSerah {
    public String nrp;
    public String distrik;
    public String tanggal;

    public String pid;
    public String apd;
    public String warna;
    public String ukuran;
    public String keterangan;
    public String apd_code;

    public Integer harga;
    /**
     * Unlike ClsDataApd, both the getter and the setter here use Integer, so a null expired
     * survives a round trip.
     */
    public Integer expired;
    public String no_wr;
    public String createby;
    public String penjelasan;
    /**
     * Held as a String rather than a boolean, so whatever text arrives is kept verbatim and
     * callers must compare it themselves.
     */
    public String is_sudah_ambil;
    public String noreg_old;

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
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

    public String getUkuran() {
        return ukuran;
    }

    public void setUkuran(String ukuran) {
        this.ukuran = ukuran;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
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

    public Integer getHarga() {
        return harga;
    }

    public void setHarga(Integer harga) {
        this.harga = harga;
    }

    public Integer getExpired() {
        return expired;
    }

    public void setExpired(Integer expired) {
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

    public String getIs_sudah_ambil() {
        return is_sudah_ambil;
    }

    public void setIs_sudah_ambil(String is_sudah_ambil) {
        this.is_sudah_ambil = is_sudah_ambil;
    }

    public String getNoreg_old() {
        return noreg_old;
    }

    public void setNoreg_old(String noreg_old) {
        this.noreg_old = noreg_old;
    }
}
