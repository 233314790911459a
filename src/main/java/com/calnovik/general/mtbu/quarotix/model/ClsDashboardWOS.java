package com.calnovik.general.mtbu.quarotix.model;

/**
 * WOS dashboard figures of a unit: planned and actual working hours.
 */
public class ClsDashboardWOS {
    public String pid;
    public String unit;
    public String egi;
    public String company;
    public String planwh;
    public String planwhibs;
    public String actwh;
    public String acthm;
    public String plan_wh_mtd;
    public String complete;
    public String total;

    /**
     * Same value as getEgi, under the spelling the WOS list adapter calls.
     */
    public String getegi() {
        return egi;
    }

    public String getPid() {
        return pid;
    }

    public String getUnit() {
        return unit;
    }

    public String getEgi() {
        return egi;
    }

    public String getCompany() {
        return company;
    }

    public String getPlanwh() {
        return planwh;
    }

    public String getPlanwhibs() {
        return planwhibs;
    }

    public String getActwh() {
        return actwh;
    }

    public String getActhm() {
        return acthm;
    }

    public String getPlan_wh_mtd() {
        return plan_wh_mtd;
    }

    public String getComplete() {
        return complete;
    }

    public String getTotal() {
        return total;
    }
}
