/*
 * Holds one record as public fields: coordinate pairs for a boundary and a landmark kept as
 * Strings, and a boxed Integer boundary_sort. Each has a plain getter and setter that stores and
 * returns the value with no conversion.
 */
package com.calnovik.general.model;

public class ClsCheckinArea {
    public String pid;
    public String district;
    public String area;
    /**
     * Latitude and longitude are kept as text. A caller doing geometry must parse them and handle
     * values that are not numbers.
     */
    public String boundary_lat;
    public String boundary_lng;
    /**
     * As an Integer rather than an int, this can be null. getBoundary_sort returns that null
     * unchanged, and assigning the result to an int would throw NullPointerException on unboxing.
     */
    public Integer boundary_sort;
    public String landmark;
    public String landmark_lng;
    public String lanmark_lat;

    public ClsCheckinArea() {
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBoundary_lat() {
        return boundary_lat;
    }

    public void setBoundary_lat(String boundary_lat) {
        this.boundary_lat = boundary_lat;
    }

    public String getBoundary_lng() {
        return boundary_lng;
    }

    public void setBoundary_lng(String boundary_lng) {
        this.boundary_lng = boundary_lng;
    }

    public Integer getBoundary_sort() {
        return boundary_sort;
    }

    public void setBoundary_sort(Integer boundary_sort) {
        this.boundary_sort = boundary_sort;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getLandmark_lng() {
        return landmark_lng;
    }

    public void setLandmark_lng(String landmark_lng) {
        this.landmark_lng = landmark_lng;
    }

    public String getLanmark_lat() {
        return lanmark_lat;
    }

    public void setLanmark_lat(String lanmark_lat) {
        this.lanmark_lat = lanmark_lat;
    }
}
