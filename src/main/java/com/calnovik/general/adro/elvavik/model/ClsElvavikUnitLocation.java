/*
 * Holds one position record as plain public fields, with a getter and setter for each, and nothing
 * here computes, validates or converts a value. Callers can read and write the fields directly or
 * through the accessors, with the same effect. The float fields start at 0.0 on a new instance,
 * the int field at 0, and the String fields at null.
 */
package com.calnovik.general.adro.elvavik.model;

public class ClsElvavikUnitLocation {
    public String pid;
    public String district;
    public String name;
    public String username;
    /**
     * As a float, a coordinate near 100 is held with a step of about 7.6e-6 (2^-17), so finer
     * digits are rounded away as soon as a value is assigned.
     */
    public float latitude;
    public float longitude;
    /**
     * Kept as a raw String; no time parsing or format check happens in this class.
     */
    public String utc;
    public String indo;
    public float altitude;
    public float ground_speed;
    public float heading;
    public int device_id;

    public float getAltitude() {
        return altitude;
    }

    public int getDevice_id() {
        return device_id;
    }

    public String getDistrict() {
        return district;
    }

    public float getGround_speed() {
        return ground_speed;
    }

    public float getHeading() {
        return heading;
    }

    public String getIndo() {
        return indo;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public String getUsername() {
        return username;
    }

    public String getUtc() {
        return utc;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setGround_speed(float ground_speed) {
        this.ground_speed = ground_speed;
    }

    public void setHeading(float heading) {
        this.heading = heading;
    }

    public void setIndo(String indo) {
        this.indo = indo;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUtc(String utc) {
        this.utc = utc;
    }
}
