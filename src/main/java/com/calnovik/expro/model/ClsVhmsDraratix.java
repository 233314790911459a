/*
 * Holds one production row as Gson reads it from JSON: each field is filled by matching its name
 * to a JSON key. The getters and setters only read and write those public fields. They add no
 * checks or conversions.
 */
package com.calnovik.expro.model;

/**
 * One draratix row from getDataDraratix. Numeric fields are boxed, so any value the server leaves out
 * is null and must be checked before unboxing.
 */
public class ClsVhmsDraratix {
    /**
     * Gson matches these field names to JSON keys as written, so renaming a field leaves it
     * unfilled without any error.
     */
    public String ch_name;
    public Float distance_muatan;
    public String district;
    public Integer jam;
    public String loader;
    public Float loading_time;
    public Float payload;
    public String pid;
    public String pit_name;
    /**
     * Integer rather than int, so a missing count stays null instead of becoming 0.
     */
    public Integer draratix;
    public Float speed;
    public String tanggal_prod;
    public String tanggalnya;
    public String unit;
    public String update_date;

    /**
     * Getters return the field as stored, which may be null when the server left the key out.
     */
    public String getCh_name() {
        return this.ch_name;
    }

    public Float getDistance_muatan() {
        return this.distance_muatan;
    }

    public String getDistrict() {
        return this.district;
    }

    public Integer getJam() {
        return this.jam;
    }

    public String getLoader() {
        return this.loader;
    }

    public Float getLoading_time() {
        return this.loading_time;
    }

    public Float getPayload() {
        return this.payload;
    }

    public String getPid() {
        return this.pid;
    }

    public String getPit_name() {
        return this.pit_name;
    }

    public Integer getDraratix() {
        return this.draratix;
    }

    public Float getSpeed() {
        return this.speed;
    }

    public String getTanggal_prod() {
        return this.tanggal_prod;
    }

    public String getTanggalnya() {
        return this.tanggalnya;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getUpdate_date() {
        return this.update_date;
    }

    /**
     * Setters store the value without any checks, so null is accepted for every field.
     */
    public void setCh_name(String ch_name) {
        this.ch_name = ch_name;
    }

    public void setDistance_muatan(Float distance_muatan) {
        this.distance_muatan = distance_muatan;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setJam(Integer jam) {
        this.jam = jam;
    }

    public void setLoader(String loader) {
        this.loader = loader;
    }

    public void setLoading_time(Float loading_time) {
        this.loading_time = loading_time;
    }

    public void setPayload(Float payload) {
        this.payload = payload;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPit_name(String pit_name) {
        this.pit_name = pit_name;
    }

    public void setDraratix(Integer draratix) {
        this.draratix = draratix;
    }

    public void setSpeed(Float speed) {
        this.speed = speed;
    }

    public void setTanggal_prod(String tanggal_prod) {
        this.tanggal_prod = tanggal_prod;
    }

    public void setTanggalnya(String tanggalnya) {
        this.tanggalnya = tanggalnya;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }
}
