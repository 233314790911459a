/*
 * Describes one radio status entry: an int status_id, its status_desc, an active flag and who
 * created it and when. Its shape matches ClsZaldaraRBreakdownProcessStatus, except that the
 * description field is status_desc rather than status_descriptions.
 */
package com.calnovik.general.jiep.zaldara.model;

import org.joda.time.DateTime;

public class ClsZaldaraRStatusRadio {
    public int status_id;
    public String status_desc,create_by;
    public DateTime create_date;
    /**
     * Reads false until set, so a fresh instance counts as inactive.
     */
    public boolean is_active;

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public DateTime getCreate_date() {
        return create_date;
    }

    public void setCreate_date(DateTime create_date) {
        this.create_date = create_date;
    }

    public int getStatus_id() {
        return status_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }
}
