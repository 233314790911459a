/*
 * One hauler record inside a ClsGetVHMS hauler group: identity strings such as district, equipment
 * number, period, location, operator and loader, and numeric measures, kept in public fields with
 * pass-through getters and setters. Gson fills the fields by name, so each JSON key must match a
 * field name exactly, including mixed case such as payload_Mean.
 */
package com.calnovik.rapor_operator.model;

import java.io.Serializable;

/**
 * Being Serializable without a declared serialVersionUID, its version id is computed from the
 * class shape, so adding or removing a field makes copies serialized before that change fail to
 * load.
 */
public class ClsHauler implements Serializable {
    public String pid,
            dstrct_code,
            equipno,
            hiveperiod,
            location,
            opr_name,
            opr_nrp;
    /**
     * Primitive doubles start at 0.0 and stay there when a key is missing or null, so a reading of
     * 0.0 cannot be told apart from no value; the daily and monthly IPO classes use boxed Double
     * instead.
     */
    public double
            avg_speed,
            distance,
            emptystoptime_Mean,
            hm,
            loadedstoptime_Mean,
            payload_Mean,
            draratix_actual,
            draratix_plan;
    /**
     * prodtime is an int, so a JSON value with a fraction, for example 12.5, makes Gson fail the
     * whole response instead of truncating it.
     */
    public int prodtime;
    public String loader;

    public double getAvg_speed() {
        return avg_speed;
    }

    public double getDistance() {
        return distance;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public double getEmptystoptime_Mean() {
        return emptystoptime_Mean;
    }

    public String getEquipno() {
        return equipno;
    }

    public String getHiveperiod() {
        return hiveperiod;
    }

    public double getHm() {
        return hm;
    }

    public double getLoadedstoptime_Mean() {
        return loadedstoptime_Mean;
    }

    public String getLoader() {
        return loader;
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

    public double getPayload_Mean() {
        return payload_Mean;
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

    public void setAvg_speed(double avg_speed) {
        this.avg_speed = avg_speed;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setEmptystoptime_Mean(double emptystoptime_Mean) {
        this.emptystoptime_Mean = emptystoptime_Mean;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }

    public void setHiveperiod(String hiveperiod) {
        this.hiveperiod = hiveperiod;
    }

    public void setHm(double hm) {
        this.hm = hm;
    }

    public void setLoadedstoptime_Mean(double loadedstoptime_Mean) {
        this.loadedstoptime_Mean = loadedstoptime_Mean;
    }

    public void setLoader(String loader) {
        this.loader = loader;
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

    public void setPayload_Mean(double payload_Mean) {
        this.payload_Mean = payload_Mean;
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
}
