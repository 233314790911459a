package com.calnovik.tca.model;

/**
 * The body of ServiceTCA/postTmpBacklog: the tyre a backlog is being written for.
 */
public class ClsParamTmpBacklog {
    public String site_id;
    public String equip_no;
    public String tyre_id;
    public String position;
    public int tyre_life_hours;

    public String getSite_id() {
        return site_id;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public String getTyre_id() {
        return tyre_id;
    }

    public void setTyre_id(String tyre_id) {
        this.tyre_id = tyre_id;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getTyre_life_hours() {
        return tyre_life_hours;
    }

    public void setTyre_life_hours(int tyre_life_hours) {
        this.tyre_life_hours = tyre_life_hours;
    }
}
