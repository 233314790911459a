/*
 * Stores one record of readings and place details as a mutable bean. Each field is public and has
 * a getter and setter that only read or assign it. All twelve fields are String, so every value is
 * kept exactly as supplied and is never parsed or validated here.
 */
package com.calnovik.omas.model;

public class ClsWind {
    public String pid;
    public String lokasi;
    /**
     * suhu and wind_speed are text, so sorting or comparing them orders by characters, and "9"
     * sorts after "10".
     */
    public String suhu;
    public String wind_speed;
    public String wind_detail;
    public String sensor;
    public String kondisi;
    /**
     * insertdate, date_rain and jam are three separate strings, and nothing here combines them or
     * keeps them consistent.
     */
    public String insertdate;
    public String date_rain;
    public String jam;
    public String detail_lokasi;
    public String gambar;

    public String getPid() {
        return pid;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getSuhu() {
        return suhu;
    }

    public String getWind_speed() {
        return wind_speed;
    }

    public String getWind_detail() {
        return wind_detail;
    }

    public String getSensor() {
        return sensor;
    }

    public String getKondisi() {
        return kondisi;
    }

    public String getInsertdate() {
        return insertdate;
    }

    public String getDate_rain() {
        return date_rain;
    }

    public String getJam() {
        return jam;
    }

    public String getDetail_lokasi() {
        return detail_lokasi;
    }

    public String getGambar() {
        return gambar;
    }

    /**
     * Each setter assigns as given, so null clears a field and no format is imposed.
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setSuhu(String suhu) {
        this.suhu = suhu;
    }

    public void setWind_speed(String wind_speed) {
        this.wind_speed = wind_speed;
    }

    public void setWind_detail(String wind_detail) {
        this.wind_detail = wind_detail;
    }

    public void setSensor(String sensor) {
        this.sensor = sensor;
    }

    public void setKondisi(String kondisi) {
        this.kondisi = kondisi;
    }

    public void setInsertdate(String insertdate) {
        this.insertdate = insertdate;
    }

    public void setDate_rain(String date_rain) {
        this.date_rain = date_rain;
    }

    public void setJam(String jam) {
        this.jam = jam;
    }

    public void setDetail_lokasi(String detail_lokasi) {
        this.detail_lokasi = detail_lokasi;
    }

    public void setGambar(String gambar) {
        this.gambar = gambar;
    }
}
