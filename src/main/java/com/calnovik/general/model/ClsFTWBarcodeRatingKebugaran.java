/*
 * Holds one record in thirteen public String fields with no declared constructor or logic, so each
 * field starts as null and is read or written either directly or through the plain get/set
 * methods.
 */
package com.calnovik.general.model;

public class ClsFTWBarcodeRatingKebugaran {
    public String  pid;

    public String  tanggal;

    public String  shift;

    /**
     * rating is a String, so comparing or averaging ratings requires parsing by the caller; the
     * setter accepts any text, including an empty string.
     */
    public String  rating;

    public String  keterangan;

    public String  oprnrp;

    public String  oprnama;

    /**
     * sync_flag and insertat are plain strings, so their format is whatever the caller writes, and
     * the class itself never changes a stored value.
     */
    public String  sync_flag;

    public String  sync_date;

    public String  insertat;

    public String  district;

    /**
     * glnrp and glnama are set independently; nothing ties a given glnrp to a glnama, so callers
     * must keep the pair consistent.
     */
    public String  glnrp;

    public String glnama;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String getOprnrp() {
        return oprnrp;
    }

    public void setOprnrp(String oprnrp) {
        this.oprnrp = oprnrp;
    }

    public String getOprnama() {
        return oprnama;
    }

    public void setOprnama(String oprnama) {
        this.oprnama = oprnama;
    }

    public String getSync_flag() {
        return sync_flag;
    }

    public void setSync_flag(String sync_flag) {
        this.sync_flag = sync_flag;
    }

    public String getInsertat() {
        return insertat;
    }

    public void setInsertat(String insertat) {
        this.insertat = insertat;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getGlnrp() {
        return glnrp;
    }

    public void setGlnrp(String glnrp) {
        this.glnrp = glnrp;
    }

    public String getGlnama() {
        return glnama;
    }

    public void setGlnama(String glnama) {
        this.glnama = glnama;
    }
}
