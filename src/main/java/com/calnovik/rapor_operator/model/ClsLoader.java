/*
 * Serializable record of one loader entry: String identifiers plus numeric measures, all in public
 * fields mirrored by getters and setters with no checks or derived values. Every numeric field is
 * a primitive, so an instance that was never filled reads 0 or 0.0 rather than null, and a missing
 * value cannot be told apart from a real zero.
 */
package com.calnovik.rapor_operator.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure;
 * adding, removing or retyping a field changes it, and bytes written before such a change are
 * rejected with InvalidClassException when read back.
 */
public class ClsLoader implements Serializable {
    public String pid;
    public String dstrct_code;
    public double distance;
    public String equipno;
    public String hiveperiod;
    public String opr_nrp;
    public String opr_name;
    /**
     * prodtime is the only int measure; storing a fractional value needs a cast that truncates
     * toward zero, so 7.9 becomes 7.
     */
    public int prodtime;
    public String location;
    public double payload;
    /**
     * Draratix actual and plan are held as doubles. Any ratio between them is left to the caller,
     * which must guard against draratix_plan being 0.
     */
    public double draratix_actual;
    public double draratix_plan;
    public double loadingstoptime;
    public double loadedstoptime;
    public double emptystoptime;
    /**
     * speed is stored as given; nothing here computes it from distance or the stop times, so
     * setting those leaves it unchanged.
     */
    public double speed;

    public double getDistance() {
        return distance;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public double getEmptystoptime() {
        return emptystoptime;
    }

    public String getEquipno() {
        return equipno;
    }

    public String getHiveperiod() {
        return hiveperiod;
    }

    public double getLoadedstoptime() {
        return loadedstoptime;
    }

    public double getLoadingstoptime() {
        return loadingstoptime;
    }

    public String getLocation() {
        return location;
    }

    public String getOpr_name() {
        return opr_name;
    }

    public String getOpr_nrp() {
        return opr_nrp;
    }

    public double getPayload() {
        return payload;
    }

    public String getPid() {
        return pid;
    }

    public int getProdtime() {
        return prodtime;
    }

    public double getDraratix_actual() {
        return draratix_actual;
    }

    public double getDraratix_plan() {
        return draratix_plan;
    }

    public double getSpeed() {
        return speed;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setEmptystoptime(double emptystoptime) {
        this.emptystoptime = emptystoptime;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }

    public void setHiveperiod(String hiveperiod) {
        this.hiveperiod = hiveperiod;
    }

    public void setLoadedstoptime(double loadedstoptime) {
        this.loadedstoptime = loadedstoptime;
    }

    public void setLoadingstoptime(double loadingstoptime) {
        this.loadingstoptime = loadingstoptime;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOpr_name(String opr_name) {
        this.opr_name = opr_name;
    }

    public void setOpr_nrp(String opr_nrp) {
        this.opr_nrp = opr_nrp;
    }

    public void setPayload(double payload) {
        this.payload = payload;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProdtime(int prodtime) {
        this.prodtime = prodtime;
    }

    public void setDraratix_actual(double draratix_actual) {
        this.draratix_actual = draratix_actual;
    }

    public void setDraratix_plan(double draratix_plan) {
        this.draratix_plan = draratix_plan;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }
}
