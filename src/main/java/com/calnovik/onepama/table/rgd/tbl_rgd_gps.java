/*
 * Stores one position sample per row as a Sugar ORM record. Every value, speed and coordinates
 * included, is a String that is stored unparsed. Rows come either from the five-argument
 * constructor or from setters on an empty instance.
 */
package com.calnovik.onepama.table.rgd;

import com.orm.SugarRecord;

public class tbl_rgd_gps extends SugarRecord {
    public String unit,datetime,speed;

    public String getDatetime() {
        return datetime;
    }

    public String getLattitude() {
        return lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getSpeed() {
        return speed;
    }

    public String getUnit() {
        return unit;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String lattitude, longitude;


    /**
     * Sugar ORM needs this empty constructor to create instances when reading rows.
     */
    public tbl_rgd_gps() {

    }

    /**
     * Arguments come in the order unit, longitude, lattitude, speed, datetime. All five are
     * Strings, so swapping longitude and lattitude compiles and silently stores them in the wrong
     * columns.
     */
    public tbl_rgd_gps(String unit, String longitude, String lattitude, String speed, String datetime) {
        this.unit = unit;
        this.longitude = longitude;
        this.lattitude = lattitude;
        this.speed = speed;
        this.datetime = datetime;
    }
}
