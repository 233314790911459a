/*
 * Sugar ORM record for a job entry: name, description, IUP and location references, district,
 * audit fields, start and end dates, and two approval steps, each with a flag, an actor and a
 * date. The record's own lifecycle dates are java.util.Date, while the approval dates are Strings.
 * The class also keeps its own int id next to the Long id that SugarRecord manages, and reaches it
 * through _getId and _setId.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

import java.util.Date;

public class si_tbl_m_pekerjaan extends SugarRecord {
    /**
     * This int id is a different field from SugarRecord's own id, which the inherited getId and
     * setId reach. location_id defaults to 0 when never set, so 0 cannot be told apart from a
     * missing location.
     */
    public int id, location_id;
    /**
     * approval_pama_date and approval_customer_date are Strings, unlike the Date fields below, so
     * they carry whatever text format the caller sets.
     */
    public String job_name,
                   job_desk,
                   iup_id,
                   iup_detail,
                   location_detail,
                   district,
                   inserted_by,
                   update_by,
                   approval_pama_date,
                   approval_pama_by,
                   approval_customer_date,
                   approval_customer_by;
    /**
     * These are mutable Date references: getters return the stored instance and setters keep the
     * caller's instance, so editing a Date after setting it changes this record too. start_date
     * and end_date are not checked to be in order.
     */
    public Date inserted_at,
                   last_update,
                   start_date,
                   end_date;
    /**
     * All three flags are primitive and start false on a new record. Each approval flag is set
     * independently of its matching _by and _date fields.
     */
    public boolean approval_pama, approval_customer, active_status;

    /**
     * An int getId() cannot share its name with the Long getId() inherited from SugarRecord,
     * because the return types differ, so the int field is read under this name.
     */
    public int _getId() {
        return id;
    }

    /**
     * This writes only this class's int id, not the Long id behind the inherited setId.
     */
    public void _setId(int id) {
        this.id = id;
    }

    public String getApproval_customer_by() {
        return approval_customer_by;
    }

    public String getApproval_customer_date() {
        return approval_customer_date;
    }

    public String getApproval_pama_by() {
        return approval_pama_by;
    }

    public String getApproval_pama_date() {
        return approval_pama_date;
    }

    public String getDistrict() {
        return district;
    }

    public Date getEnd_date() {
        return end_date;
    }

    public Date getInserted_at() {
        return inserted_at;
    }

    public String getInserted_by() {
        return inserted_by;
    }

    public String getIup_detail() {
        return iup_detail;
    }

    public String getIup_id() {
        return iup_id;
    }

    public String getJob_desk() {
        return job_desk;
    }

    public String getJob_name() {
        return job_name;
    }

    public Date getLast_update() {
        return last_update;
    }

    public String getLocation_detail() {
        return location_detail;
    }

    public int getLocation_id() {
        return location_id;
    }

    public Date getStart_date() {
        return start_date;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public boolean isActive_status() {
        return active_status;
    }

    public boolean isApproval_customer() {
        return approval_customer;
    }

    public boolean isApproval_pama() {
        return approval_pama;
    }

    /**
     * Only this flag changes; nothing here updates last_update or update_by along with it.
     */
    public void setActive_status(boolean active_status) {
        this.active_status = active_status;
    }

    public void setApproval_customer(boolean approval_customer) {
        this.approval_customer = approval_customer;
    }

    public void setApproval_customer_by(String approval_customer_by) {
        this.approval_customer_by = approval_customer_by;
    }

    public void setApproval_customer_date(String approval_customer_date) {
        this.approval_customer_date = approval_customer_date;
    }

    public void setApproval_pama(boolean approval_pama) {
        this.approval_pama = approval_pama;
    }

    public void setApproval_pama_by(String approval_pama_by) {
        this.approval_pama_by = approval_pama_by;
    }

    public void setApproval_pama_date(String approval_pama_date) {
        this.approval_pama_date = approval_pama_date;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEnd_date(Date end_date) {
        this.end_date = end_date;
    }

    public void setInserted_at(Date inserted_at) {
        this.inserted_at = inserted_at;
    }

    public void setInserted_by(String inserted_by) {
        this.inserted_by = inserted_by;
    }

    public void setIup_detail(String iup_detail) {
        this.iup_detail = iup_detail;
    }

    public void setIup_id(String iup_id) {
        this.iup_id = iup_id;
    }

    public void setJob_desk(String job_desk) {
        this.job_desk = job_desk;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public void setLast_update(Date last_update) {
        this.last_update = last_update;
    }

    public void setLocation_detail(String location_detail) {
        this.location_detail = location_detail;
    }

    public void setLocation_id(int location_id) {
        this.location_id = location_id;
    }

    public void setStart_date(Date start_date) {
        this.start_date = start_date;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }
}
