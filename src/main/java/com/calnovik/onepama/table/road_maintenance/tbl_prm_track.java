/*
 * Stores one track row for Sugar ORM: a String trackid, district, name, category and type, plus
 * start and end points held as separate longitude and latitude doubles. The accessors only read or
 * assign fields.
 */
package com.calnovik.onepama.table.road_maintenance;

import com.orm.SugarRecord;

public class tbl_prm_track  extends SugarRecord {
    public String trackid;
    public String district;
    public String name;
    public String category;
    public String type;
    /**
     * Each point is declared longitude first, then latitude, so check the argument order when
     * filling these from a latitude, longitude pair.
     */
    public double startlon;
    public double startlat;
    /**
     * Nothing checks that the end differs from the start, and a point that was never set reads as
     * 0.0, 0.0, which is a real coordinate.
     */
    public double endlon;
    public double endlat;

    public String getCategory() {
        return category;
    }

    public String getDistrict() {
        return district;
    }

    public double getEndlat() {
        return endlat;
    }

    public double getEndlon() {
        return endlon;
    }

    public String getName() {
        return name;
    }

    public double getStartlat() {
        return startlat;
    }

    public double getStartlon() {
        return startlon;
    }

    public String getTrackid() {
        return trackid;
    }

    public String getType() {
        return type;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEndlat(double endlat) {
        this.endlat = endlat;
    }

    public void setEndlon(double endlon) {
        this.endlon = endlon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartlat(double startlat) {
        this.startlat = startlat;
    }

    public void setStartlon(double startlon) {
        this.startlon = startlon;
    }

    public void setTrackid(String trackid) {
        this.trackid = trackid;
    }

    public void setType(String type) {
        this.type = type;
    }
}
