/*
 * A plain data holder for one record of sixteen text values, each a public String field with a
 * matching getter and setter. Nothing is parsed, checked or converted, so values that look
 * numeric, such as lat, lon, fuel or suhu, stay as text and must be parsed by the caller. An
 * instance is filled either by assigning the public fields directly or through the setters, and
 * both reach the same storage.
 */
package com.calnovik.general.mtbu.belnotix.model;

public class ClsBelnoTixList {
    /**
     * Every field starts as null and stays null until assigned, and each getter returns it
     * unchanged, so callers must handle null for any value a source leaves out.
     */
    public String pid,tlid,lokasi,suhu,lux,hm,fuel,lat,lon,ignition,microstatus,statusres,insertat,district,insertby,tlname;

    /**
     * Getters and setters only read or write the field of the same name, with no copying or
     * defaulting.
     */
    public String getDistrict() {
        return district;
    }

    public String getFuel() {
        return fuel;
    }

    public String getHm() {
        return hm;
    }

    public String getIgnition() {
        return ignition;
    }

    public String getInsertat() {
        return insertat;
    }

    public String getInsertby() {
        return insertby;
    }

    public String getLat() {
        return lat;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getLon() {
        return lon;
    }

    public String getLux() {
        return lux;
    }

    public String getMicrostatus() {
        return microstatus;
    }

    public String getPid() {
        return pid;
    }

    public String getStatusres() {
        return statusres;
    }

    public String getSuhu() {
        return suhu;
    }

    public String getTlid() {
        return tlid;
    }

    public String getTlname() {
        return tlname;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    public void setHm(String hm) {
        this.hm = hm;
    }

    public void setIgnition(String ignition) {
        this.ignition = ignition;
    }

    public void setInsertat(String insertat) {
        this.insertat = insertat;
    }

    public void setInsertby(String insertby) {
        this.insertby = insertby;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setLux(String lux) {
        this.lux = lux;
    }

    public void setMicrostatus(String microstatus) {
        this.microstatus = microstatus;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatusres(String statusres) {
        this.statusres = statusres;
    }

    public void setSuhu(String suhu) {
        this.suhu = suhu;
    }

    public void setTlid(String tlid) {
        this.tlid = tlid;
    }

    public void setTlname(String tlname) {
        this.tlname = tlname;
    }
}
