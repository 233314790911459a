/*
 * Stores one zoneutm row for Sugar ORM: a String pid, a city, an int zoneutm and a hemisphere
 * String, each only read or assigned.
 */
package com.calnovik.onepama.table.road_maintenance;

import com.orm.SugarRecord;

public class tbl_prm_zoneutm extends SugarRecord {
    public String pid;
    public String city;
    public int zoneutm;
    /**
     * hemisphere is free text, and no set of allowed values is checked.
     */
    public String hemisphere;

    public String getCity() {
        return city;
    }
    public String getHemisphere() {
        return hemisphere;
    }
    public String getPid() {
        return pid;
    }
    public int getZoneutm() {
        return zoneutm;
    }

    public void setCity(String city) {
        this.city = city;
    }
    public void setHemisphere(String hemisphere) {
        this.hemisphere = hemisphere;
    }
    public void setPid(String pid) {
        this.pid = pid;
    }
    public void setZoneutm(int zoneutm) {
        this.zoneutm = zoneutm;
    }
}
