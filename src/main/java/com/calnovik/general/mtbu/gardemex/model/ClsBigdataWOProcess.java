/*
 * Plain holder for one WO process record, the element type of the list that
 * BigdataAWOProcessActivity receives from getWoProcess and hands to its adapter. Every field is a
 * public String with a matching getter and setter that neither validate nor convert, so values
 * keep exactly the text they were given, and null is allowed.
 */
package com.calnovik.general.mtbu.gardemex.model;

public class ClsBigdataWOProcess {

    public String wo_id;
    public String worktypeid;
    public String kategori;
    public String unit;
    public String opr_nrp;
    public String opr_nama;
    /**
     * Times are stored as unparsed strings, so ordering or arithmetic on them needs conversion by
     * the caller.
     */
    public String waktu_terima;
    public String waktu_selesai;
    public String waktu_sekarang;
    public String updateat;
    public String jalan;
    /**
     * These two flags are Strings rather than booleans, so readers must interpret the text
     * themselves. Nothing here keeps them consistent with each other.
     */
    public String isfinish;
    public String isnotfinish;

    public String getIsfinish() {
        return isfinish;
    }

    public String getIsnotfinish() {
        return isnotfinish;
    }

    public String getJalan() {
        return jalan;
    }

    public String getKategori() {
        return kategori;
    }

    public String getOpr_nama() {
        return opr_nama;
    }

    public String getOpr_nrp() {
        return opr_nrp;
    }

    public String getUnit() {
        return unit;
    }

    public String getUpdateat() {
        return updateat;
    }

    public String getWaktu_sekarang() {
        return waktu_sekarang;
    }

    public String getWaktu_selesai() {
        return waktu_selesai;
    }

    public String getWaktu_terima() {
        return waktu_terima;
    }

    public String getWo_id() {
        return wo_id;
    }

    public String getWorktypeid() {
        return worktypeid;
    }

    public void setIsfinish(String isfinish) {
        this.isfinish = isfinish;
    }

    public void setIsnotfinish(String isnotfinish) {
        this.isnotfinish = isnotfinish;
    }

    public void setJalan(String jalan) {
        this.jalan = jalan;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }

    public void setOpr_nama(String opr_nama) {
        this.opr_nama = opr_nama;
    }

    public void setOpr_nrp(String opr_nrp) {
        this.opr_nrp = opr_nrp;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdateat(String updateat) {
        this.updateat = updateat;
    }

    public void setWaktu_sekarang(String waktu_sekarang) {
        this.waktu_sekarang = waktu_sekarang;
    }

    public void setWaktu_selesai(String waktu_selesai) {
        this.waktu_selesai = waktu_selesai;
    }

    public void setWaktu_terima(String waktu_terima) {
        this.waktu_terima = waktu_terima;
    }

    public void setWo_id(String wo_id) {
        this.wo_id = wo_id;
    }

    public void setWorktypeid(String worktypeid) {
        this.worktypeid = worktypeid;
    }
}
