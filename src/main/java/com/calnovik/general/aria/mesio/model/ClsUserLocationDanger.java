/*
 * Mutable record of one entry in ClsCurrentUserLocation's detail_location_danger list. Every field
 * is a String, including the coordinates and the update time, and each has a plain getter and
 * setter.
 */
package com.calnovik.general.aria.mesio.model;

public class ClsUserLocationDanger {
    /**
     * latitude, longitude and update_date are kept as text. Any numeric or time use must parse
     * them and handle null or malformed values at that point.
     */
    public String pid_user,nrp,nama,latitude,longitude,update_date,update_by, lokasi;

    /**
     * lokasi is the last parameter, while its getter comes first in the class. All parameters are
     * Strings, so swapped arguments compile without error.
     */
    public ClsUserLocationDanger(String pid_user, String nrp, String nama, String latitude, String longitude, String update_date, String update_by, String lokasi) {
        this.pid_user = pid_user;
        this.nrp = nrp;
        this.nama = nama;
        this.latitude = latitude;
        this.longitude = longitude;
        this.update_date = update_date;
        this.update_by = update_by;
        this.lokasi = lokasi;
    }

    /**
     * Like the other accessors, it returns the stored reference unchanged, which may be null.
     */
    public String getLokasi() {
        return lokasi;
    }

    public String getPid_user() {
        return pid_user;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public void setPid_user(String pid_user) {
        this.pid_user = pid_user;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }
}
