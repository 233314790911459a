/*
 * Holds one Sugar ORM row that mixes text fields (district, group_iup, iup, location, job_desk,
 * si_number, type_of_work) with the int fields iup_id, id_work_type and id_location, two boolean
 * flags and four audit strings. Each accessor only reads or writes its own field, so a text value
 * and an int such as location and id_location change independently. A caller that updates one of
 * them must update the other itself if the two are meant to match. Nothing is validated before
 * saving.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_dw_list_site_instruction extends SugarRecord {
    public String district;
    public String group_iup;
    public String iup;
    public String location;
    public String job_desk;
    public String si_number;
    public String type_of_work;
    /**
     * The audit values are plain strings; no parsing or format check happens here, so sorting or
     * comparing them depends on the format callers write.
     */
    public String inserted_date;
    public String inserted_by;
    public String update_by;
    public String last_update;
    /**
     * Both flags are primitives that start false, so a new entry reads as not allowed and not
     * active until a setter passes true.
     */
    public boolean allow_create_timesheet;
    public boolean active;
    /**
     * The three int fields start at 0 when never set, which cannot be told apart from a real value
     * of 0.
     */
    public int iup_id;
    public int id_work_type;
    public int id_location;

    public String getDistrict() {
        return district;
    }

    public String getGroup_iup() {
        return group_iup;
    }

    public int getId_location() {
        return id_location;
    }

    public int getId_work_type() {
        return id_work_type;
    }

    public String getInserted_by() {
        return inserted_by;
    }

    public String getInserted_date() {
        return inserted_date;
    }

    public String getIup() {
        return iup;
    }

    public int getIup_id() {
        return iup_id;
    }

    public String getJob_desk() {
        return job_desk;
    }

    public String getLast_update() {
        return last_update;
    }

    public String getLocation() {
        return location;
    }

    public String getSi_number() {
        return si_number;
    }

    public String getType_of_work() {
        return type_of_work;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isAllow_create_timesheet() {
        return allow_create_timesheet;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAllow_create_timesheet(boolean allow_create_timesheet) {
        this.allow_create_timesheet = allow_create_timesheet;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setGroup_iup(String group_iup) {
        this.group_iup = group_iup;
    }

    public void setId_location(int id_location) {
        this.id_location = id_location;
    }

    public void setId_work_type(int id_work_type) {
        this.id_work_type = id_work_type;
    }

    public void setInserted_by(String inserted_by) {
        this.inserted_by = inserted_by;
    }

    public void setInserted_date(String inserted_date) {
        this.inserted_date = inserted_date;
    }

    public void setIup(String iup) {
        this.iup = iup;
    }

    public void setIup_id(int iup_id) {
        this.iup_id = iup_id;
    }

    public void setJob_desk(String job_desk) {
        this.job_desk = job_desk;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSi_number(String si_number) {
        this.si_number = si_number;
    }

    public void setType_of_work(String type_of_work) {
        this.type_of_work = type_of_work;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }
}
