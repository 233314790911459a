/*
 * Holds a tyre's site, equipment number, position and life hours, together with a sycnc_status
 * int, as a Sugar ORM record. Access goes through plain getters and setters with no validation.
 */
package com.calnovik.onepama.table.tca;

import com.orm.SugarRecord;

public class tca_tbl_t_temp_backlog extends SugarRecord {
    public String tyre_id;

    public String site_id;
    public int tyre_life_hours;
    public String position;
    public String equip_no;
    /**
     * sycnc_status and tyre_life_hours are primitive ints. Each reads back as 0 if it was never
     * set, which is the same as an explicit zero.
     */
    public int sycnc_status;

    public String getEquip_no() {
        return equip_no;
    }

    public String getPosition() {
        return position;
    }

    public String getSite_id() {
        return site_id;
    }

    public int getSycnc_status() {
        return sycnc_status;
    }

    public String getTyre_id() {
        return tyre_id;
    }

    public int getTyre_life_hours() {
        return tyre_life_hours;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public void setSycnc_status(int sycnc_status) {
        this.sycnc_status = sycnc_status;
    }

    public void setTyre_id(String tyre_id) {
        this.tyre_id = tyre_id;
    }

    public void setTyre_life_hours(int tyre_life_hours) {
        this.tyre_life_hours = tyre_life_hours;
    }
}
