/*
 * Holds one check-in area record: area, district, pid, a landmark with coordinates, and a boundary
 * point with its coordinates and sort order. All values can be read and set through public fields
 * or through plain getters and setters, and nothing checks them.
 */
package com.calnovik.general.mtbu.mess.model;

public class ClsCheckinAreaMess {
    /**
     * Coordinates are stored as strings and are never parsed here. The field lanmark_lat and its
     * accessors use that spelling, so any mapping by field or accessor name must use it as
     * written.
     */
    public String area,boundary_lat,lanmark_lat,landmark_lng,landmark,pid,district,boundary_lng;
    /**
     * This field is a boxed Integer and stays null until it is set. Unboxing it to int while it is
     * null throws NullPointerException.
     */
    public Integer boundary_sort;

    public String getArea() {
        return area;
    }

    public String getBoundary_lat() {
        return boundary_lat;
    }

    public String getBoundary_lng() {
        return boundary_lng;
    }

    public Integer getBoundary_sort() {
        return boundary_sort;
    }

    public String getDistrict() {
        return district;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getLandmark_lng() {
        return landmark_lng;
    }

    public String getLanmark_lat() {
        return lanmark_lat;
    }

    public String getPid() {
        return pid;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBoundary_lat(String boundary_lat) {
        this.boundary_lat = boundary_lat;
    }

    public void setBoundary_lng(String boundary_lng) {
        this.boundary_lng = boundary_lng;
    }

    public void setBoundary_sort(Integer boundary_sort) {
        this.boundary_sort = boundary_sort;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setLandmark_lng(String landmark_lng) {
        this.landmark_lng = landmark_lng;
    }

    public void setLanmark_lat(String lanmark_lat) {
        this.lanmark_lat = lanmark_lat;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
