/*
 * Holds one coordinate record returned by gps_tracking_coal and gps_tracking_coal_search, with
 * Gson writing the public fields by JSON key and the accessors passing them through unchanged.
 */
package com.calnovik.onepama.kide.dashboard.model;

import java.util.Date;

public class ClsTbltGpstrackingCC {

    public String     unit;
    public String     distrik;
    public String     tipe;
    public String     description;
    /**
     * last_update is parsed by the default Gson instance, so a timestamp in a format it doesn't
     * accept fails the whole list.
     */
    public Date last_update;
    /**
     * Coordinates are Doubles stored as sent, with no range check. A missing key leaves null, so
     * map code must skip the record rather than unbox it. end_latitude and end_longitude are
     * separate keys and may be null while latitude and longitude are set.
     */
    public Double     latitude;
    public Double     longitude;
    public Double     end_latitude;
    public Double     end_longitude;

    public String getDescription() {
        return description;
    }

    public String getDistrik() {
        return distrik;
    }

    public Double getEnd_latitude() {
        return end_latitude;
    }

    public Double getEnd_longitude() {
        return end_longitude;
    }

    public Date getLast_update() {
        return last_update;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getTipe() {
        return tipe;
    }

    public String getUnit() {
        return unit;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setEnd_latitude(Double end_latitude) {
        this.end_latitude = end_latitude;
    }

    public void setEnd_longitude(Double end_longitude) {
        this.end_longitude = end_longitude;
    }

    public void setLast_update(Date last_update) {
        this.last_update = last_update;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
