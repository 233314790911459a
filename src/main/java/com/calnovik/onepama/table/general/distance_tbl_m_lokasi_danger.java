/*
 * Sugar ORM record for a location entry tied to a user: identity fields, latitude and longitude,
 * an update stamp and a location label, all stored as Strings. A row is built in one of two ways:
 * empty and then filled through the setters, or in one step through the eight-argument
 * constructor.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class distance_tbl_m_lokasi_danger extends SugarRecord {
    /**
     * The coordinates and update_date are plain Strings, and nothing here checks that they parse
     * as numbers or dates.
     */
    public String
            pid_user,
            nrp,
            nama,
            latitude,
            longitude,
            update_date,
            update_by,
            lokasi;

    /**
     * Sugar needs a no-argument constructor to rebuild the rows it reads back. Java drops the
     * implicit one once the eight-argument constructor is declared, so this one is written out.
     */
    public distance_tbl_m_lokasi_danger() {

    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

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

    public String getPid_user() {
        return pid_user;
    }

    public void setPid_user(String pid_user) {
        this.pid_user = pid_user;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    /**
     * Argument order matters here. All eight parameters are Strings, so swapping latitude and
     * longitude still compiles but stores each value in the other's column.
     */
    public distance_tbl_m_lokasi_danger(String pid_user, String nrp, String nama, String latitude, String longitude, String update_date, String update_by, String lokasi) {
        this.pid_user = pid_user;
        this.nrp = nrp;
        this.nama = nama;
        this.latitude = latitude;
        this.longitude = longitude;
        this.update_date = update_date;
        this.update_by = update_by;
        this.lokasi = lokasi;
    }
}
