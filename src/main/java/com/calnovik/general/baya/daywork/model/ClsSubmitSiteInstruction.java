/*
 * Holds one site instruction as flat public fields. These are three int ids, the si_number,
 * job_desk and location text, audit fields for who inserted or last updated it and when, and an
 * active flag. The getters and setters only read and write the fields, with no validation.
 */
package com.calnovik.general.baya.daywork.model;

public class ClsSubmitSiteInstruction {

    /**
     * All three ints start at 0, so an unset id cannot be told apart from a real 0.
     */
    public int id, iup_id, id_work_type;
    /**
     * inserted_date and last_update are kept as strings, so no date format is checked or parsed
     * here; whatever text a caller stores comes back unchanged.
     */
    public String si_number, inserted_by, inserted_date, update_by, last_update,
    job_desk, location;
    /**
     * Defaults to false, so a new object reads as inactive until setActive(true) or a direct
     * write.
     */
    public boolean  active;


    public int getId() {
        return id;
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

    public String getUpdate_by() {
        return update_by;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }
}
