/*
 * Master record for one technician: an employee id and name, a district code, an active flag, an
 * employee status string, and create and update audit fields. Getters and setters only pass values
 * through to the public fields, so no rule ties the active flag to the status string.
 */
package com.calnovik.general.jiep.zaldara.model;

import org.joda.time.DateTime;

public class ClsZaldaraMTechnician {
    public String employee_id;
    public String employee_name;
    /**
     * This field and its accessors use the name dstrct_codec, not dstrct_code as in the breakdown
     * records, so any copy or mapping by field name between those classes will not match it.
     */
    public String dstrct_codec;
    /**
     * This starts false on a new instance until setIs_active(true) is called.
     */
    public boolean is_active;
    public String employee_status;
    public String create_by;
    public DateTime create_date;
    public String update_by;
    public DateTime update_date;

    public String getCreate_by() {
        return create_by;
    }

    public DateTime getCreate_date() {
        return create_date;
    }

    public String getDstrct_codec() {
        return dstrct_codec;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public String getEmployee_status() {
        return employee_status;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public DateTime getUpdate_date() {
        return update_date;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public void setCreate_date(DateTime create_date) {
        this.create_date = create_date;
    }

    public void setDstrct_codec(String dstrct_codec) {
        this.dstrct_codec = dstrct_codec;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public void setEmployee_status(String employee_status) {
        this.employee_status = employee_status;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

    public void setUpdate_date(DateTime update_date) {
        this.update_date = update_date;
    }
}
