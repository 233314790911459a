/*
 * Record of one complaint, with a reason and a component plus create and update audit fields. The
 * getters and setters only mirror the public fields, so the class holds no rules of its own.
 */
package com.calnovik.general.jiep.zaldara.model;

import org.joda.time.DateTime;

public class ClsZaldaraComplain {
    public String complain_id;
    public String reason;
    public String component;
    public String create_by;
    /**
     * The create pair and the update pair are set independently, and nothing here ensures that
     * update_date is later than create_date or that either one is non-null.
     */
    public DateTime create_date;
    public String update_by;
    public DateTime update_date;

    public String getComplain_id() {
        return complain_id;
    }

    public String getComponent() {
        return component;
    }

    public String getCreate_by() {
        return create_by;
    }

    public DateTime getCreate_date() {
        return create_date;
    }

    public String getReason() {
        return reason;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public DateTime getUpdate_date() {
        return update_date;
    }

    public void setComplain_id(String complain_id) {
        this.complain_id = complain_id;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public void setCreate_date(DateTime create_date) {
        this.create_date = create_date;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

    public void setUpdate_date(DateTime update_date) {
        this.update_date = update_date;
    }
}
