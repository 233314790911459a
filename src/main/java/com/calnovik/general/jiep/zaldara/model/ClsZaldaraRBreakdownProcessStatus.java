/*
 * Describes one breakdown process status: an int status_id, its description, an active flag and
 * creation data, with pass-through accessors.
 */
package com.calnovik.general.jiep.zaldara.model;

import org.joda.time.DateTime;

public class ClsZaldaraRBreakdownProcessStatus {
    /**
     * An int, so an unset id reads 0; nothing here rejects 0 or negative ids.
     */
    public int status_id;
    public String status_descriptions,create_by;
    /**
     * A Joda-Time DateTime that stays null until set, since no constructor fills it.
     */
    public DateTime create_date;
    /**
     * Its getter is isIs_active, the is prefix added to a field name that already has it; an unset
     * flag reads false.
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

    public String getStatus_descriptions() {
        return status_descriptions;
    }

    public void setStatus_descriptions(String status_descriptions) {
        this.status_descriptions = status_descriptions;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }
}
