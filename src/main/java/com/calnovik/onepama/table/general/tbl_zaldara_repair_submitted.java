/*
 * Defines a Sugar ORM record keyed by text ids: breakdown_id, pid_job_task and pid_user. It also
 * holds breakdown_date, assets_number, unit, location and keluhan as plain strings. Accessors copy
 * values to and from the public fields without any checks.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_zaldara_repair_submitted extends SugarRecord
{
    public String getBreakdown_id() {
        return breakdown_id;
    }

    public void setBreakdown_id(String breakdown_id) {
        this.breakdown_id = breakdown_id;
    }

    public String breakdown_id;

    public String getPid_job_task() {
        return pid_job_task;
    }

    public void setPid_job_task(String pid_job_task) {
        this.pid_job_task = pid_job_task;
    }

    public String pid_job_task;

    /**
     * pid_user has no getter or setter, so it is read and written only as a public field. Sugar
     * still persists it like the others.
     */
    public String pid_user;

    public String getBreakdown_date() {
        return breakdown_date;
    }

    public void setBreakdown_date(String breakdown_date) {
        this.breakdown_date = breakdown_date;
    }

    public String getAssets_number() {
        return assets_number;
    }

    public void setAssets_number(String assets_number) {
        this.assets_number = assets_number;
    }

    /**
     * breakdown_date is text and is never parsed. Any format is stored, and ordering it is only
     * string ordering.
     */
    public String breakdown_date;
    public String assets_number;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getKeluhan() {
        return keluhan;
    }

    public void setKeluhan(String keluhan) {
        this.keluhan = keluhan;
    }

    public String unit;
    public String location;
    public String keluhan;
}
