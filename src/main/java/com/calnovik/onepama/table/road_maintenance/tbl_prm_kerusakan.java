/*
 * Sugar ORM record keyed by a String kerusakan_pid, with a description, an is_active flag, creator
 * and modifier names with their dates, and an int ischecked, each read and written by plain
 * accessors.
 */
package com.calnovik.onepama.table.road_maintenance;

import com.orm.SugarRecord;

public class tbl_prm_kerusakan extends SugarRecord {

    public String kerusakan_pid;
    public String kerusakan_desc;
    /**
     * is_active is a String here, unlike the boolean is_active of tbl_prm_pending, so its values
     * are compared as text.
     */
    public String is_active;
    public String created_by;
    /**
     * Dates are Strings, so sorting or comparing them in a query orders them by text, which
     * matches time order only if every value uses one fixed-width format.
     */
    public String created_date;

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getIs_active() {
        return is_active;
    }

    public String modified_by;

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String modified_date;

    /**
     * ischecked reads 0 on a new record until setIschecked stores another value, and any integer
     * is accepted.
     */
    public int ischecked;

    public String getKerusakan_desc() {
        return kerusakan_desc;
    }

    public String getKerusakan_pid() {
        return kerusakan_pid;
    }

    public int getIschecked() {
        return ischecked;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setIschecked(int ischecked) {
        this.ischecked = ischecked;
    }

    public void setKerusakan_desc(String kerusakan_desc) {
        this.kerusakan_desc = kerusakan_desc;
    }

    public void setKerusakan_pid(String kerusakan_pid) {
        this.kerusakan_pid = kerusakan_pid;

    }
}
