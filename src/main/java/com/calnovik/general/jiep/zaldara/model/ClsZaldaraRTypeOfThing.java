/*
 * Describes one type entry keyed by type_use_id, with type_description, an active flag and
 * creation data, all read and written through pass-through accessors.
 */
package com.calnovik.general.jiep.zaldara.model;

import org.joda.time.DateTime;

public class ClsZaldaraRTypeOfThing {
    /**
     * The key is type_use_id, not type_id, and its accessors are getType_use_id and
     * setType_use_id.
     */
    public int type_use_id;
    public String type_description,create_by;
    public DateTime create_date;
    /**
     * A primitive boolean, so it cannot be null and reads false until set.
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

    public int getType_use_id() {
        return type_use_id;
    }

    public void setType_use_id(int type_use_id) {
        this.type_use_id = type_use_id;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public String getType_description() {
        return type_description;
    }

    public void setType_description(String type_description) {
        this.type_description = type_description;
    }
}
