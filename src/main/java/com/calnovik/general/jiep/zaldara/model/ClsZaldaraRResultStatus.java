/*
 * Describes one result status: an int result_id, its result_name, an active flag, and both
 * creation and update stamps. The accessors pass values straight through, so nothing keeps
 * update_date later than create_date or fills update_by when update_date changes.
 */
package com.calnovik.general.jiep.zaldara.model;

import org.joda.time.DateTime;

public class ClsZaldaraRResultStatus {
    public int result_id;
    /**
     * create_by and update_by share this declaration with result_name; all three start null.
     */
    public String result_name,create_by,update_by;
    /**
     * Both stamps are Joda-Time DateTime values and stay null until set.
     */
    public DateTime create_date,update_date;
    public boolean is_active;

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

    public DateTime getCreate_date() {
        return create_date;
    }

    public void setCreate_date(DateTime create_date) {
        this.create_date = create_date;
    }

    public DateTime getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(DateTime update_date) {
        this.update_date = update_date;
    }

    public int getResult_id() {
        return result_id;
    }

    public void setResult_id(int result_id) {
        this.result_id = result_id;
    }

    public String getResult_name() {
        return result_name;
    }

    public void setResult_name(String result_name) {
        this.result_name = result_name;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }
}
