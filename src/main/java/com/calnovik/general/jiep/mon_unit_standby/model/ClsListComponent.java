/*
 * Describes one component row. Every field is a String, including numeric-looking values such as
 * cost, depre_amount, depre_month, ovh_hm and remain_life, so any arithmetic on them needs parsing
 * first. All fields start as null and have plain getter and setter pairs.
 */
package com.calnovik.general.jiep.mon_unit_standby.model;

public class ClsListComponent {
    public String component, cost, depre_amount, depre_month, ovh_date, ovh_hm, pid, remain_life;

    public String getComponent() {
        return component;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getDepre_amount() {
        return depre_amount;
    }

    public void setDepre_amount(String depre_amount) {
        this.depre_amount = depre_amount;
    }

    public String getDepre_month() {
        return depre_month;
    }

    public void setDepre_month(String depre_month) {
        this.depre_month = depre_month;
    }

    public String getOvh_date() {
        return ovh_date;
    }

    public void setOvh_date(String ovh_date) {
        this.ovh_date = ovh_date;
    }

    public String getOvh_hm() {
        return ovh_hm;
    }

    public void setOvh_hm(String ovh_hm) {
        this.ovh_hm = ovh_hm;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getRemain_life() {
        return remain_life;
    }

    public void setRemain_life(String remain_life) {
        this.remain_life = remain_life;
    }
}
