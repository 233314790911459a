/*
 * Stores one entry as twenty-four public fields with a getter and setter for each. Text is held as
 * Strings, and the two readings km_awal and km_akhir are primitive floats. No method computes,
 * validates or links fields, so time values and rating enter and leave as unparsed text, and the
 * caller sets each field independently.
 */
package com.calnovik.general.model;

public class ClsKipoolTransaksi {
    /**
     * id is a String, so sorting or comparing ids is lexical: "10" sorts before "9".
     */
    public String id;

    public String nrp;

    public String lokasi_jemput;

    public String distrik;

    public String keperluan;

    /**
     * waktu, tanggal and the other time fields are plain Strings, and no format is enforced on
     * them.
     */
    public String waktu;

    public String unit;

    /**
     * The mixed case in insert_Date, transaksi_Selesai and nrp_Driver is part of each field name,
     * so a mapper that uses field names as keys expects exactly that casing.
     */
    public String insert_Date;

    public String remark;

    public String status;

    public String transaksi_Selesai;

    /**
     * A primitive float defaults to 0.0 rather than null, so an unset reading cannot be told apart
     * from a real zero.
     */
    public float km_awal;

    /**
     * Nothing here checks that km_akhir is at least km_awal, and any difference such as 1250.5 -
     * 1200.0 = 50.5 is left to callers. A float keeps about seven significant digits, so 1234567.8
     * is stored as 1234567.75.
     */
    public float km_akhir;

    public String comment;

    public String nrp_Driver;

    public String tanggal;

    public String estimasi_delivery;

    public String driver;

    public String waktu_mulai;

    public String waktu_tiba;

    public String estimas;

    public String waktu_selesai;

    /**
     * rating is a String, so any numeric comparison needs parsing, and a non-numeric value fails
     * at that parse rather than here.
     */
    public String rating;

    /**
     * Like the other fields, sync_flag accepts any String; this class does not restrict its
     * values.
     */
    public String sync_flag;

    public String getSync_flag() {
        return sync_flag;
    }

    public void setSync_flag(String sync_flag) {
        this.sync_flag = sync_flag;
    }

    public String getId() {
        return id;
    }

    public String getNrp() {
        return nrp;
    }

    public String getLokasi_jemput() {
        return lokasi_jemput;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public String getWaktu() {
        return waktu;
    }

    public String getUnit() {
        return unit;
    }

    public String getInsert_Date() {
        return insert_Date;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getTransaksi_Selesai() {
        return transaksi_Selesai;
    }

    public float getKm_awal() {
        return km_awal;
    }

    public float getKm_akhir() {
        return km_akhir;
    }

    public String getComment() {
        return comment;
    }

    public String getNrp_Driver() {
        return nrp_Driver;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getEstimasi_delivery() {
        return estimasi_delivery;
    }

    public String getDriver() {
        return driver;
    }

    public String getWaktu_mulai() {
        return waktu_mulai;
    }

    public String getWaktu_tiba() {
        return waktu_tiba;
    }

    public String getEstimas() {
        return estimas;
    }

    public String getWaktu_selesai() {
        return waktu_selesai;
    }

    public String getRating() {
        return rating;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setLokasi_jemput(String lokasi_jemput) {
        this.lokasi_jemput = lokasi_jemput;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public void setWaktu(String waktu) {
        this.waktu = waktu;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setInsert_Date(String insert_Date) {
        this.insert_Date = insert_Date;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransaksi_Selesai(String transaksi_Selesai) {
        this.transaksi_Selesai = transaksi_Selesai;
    }

    public void setKm_awal(float km_awal) {
        this.km_awal = km_awal;
    }

    public void setKm_akhir(float km_akhir) {
        this.km_akhir = km_akhir;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setNrp_Driver(String nrp_Driver) {
        this.nrp_Driver = nrp_Driver;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setEstimasi_delivery(String estimasi_delivery) {
        this.estimasi_delivery = estimasi_delivery;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public void setWaktu_mulai(String waktu_mulai) {
        this.waktu_mulai = waktu_mulai;
    }

    public void setWaktu_tiba(String waktu_tiba) {
        this.waktu_tiba = waktu_tiba;
    }

    public void setEstimas(String estimas) {
        this.estimas = estimas;
    }

    public void setWaktu_selesai(String waktu_selesai) {
        this.waktu_selesai = waktu_selesai;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }
}
