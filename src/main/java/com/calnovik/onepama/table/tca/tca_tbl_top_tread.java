/*
 * Holds one top-tread record for a tyre as a Sugar ORM record. It keeps a tread reading, reason
 * text with an "others" flag and free text, tyre identity and specification ids, position and
 * location, created and modified audit fields, and life hours. Getters and setters copy values
 * straight to and from the public fields with no checks, so this class keeps no rule between
 * fields.
 */
package com.calnovik.onepama.table.tca;

import com.orm.SugarRecord;

public class tca_tbl_top_tread extends SugarRecord {
    public String pid;
    /**
     * current_tread is a double here, while tbl_vw_mobile_tyre_list keeps its tread as a float.
     * Copying from there widens without loss; copying back narrows to float precision.
     */
    public double current_tread;
    public String reason_desc;
    /**
     * is_reason_others, reason_desc and reason_others are independent: setting the flag neither
     * clears nor fills either text, so a row can hold both texts at once, or neither.
     */
    public boolean is_reason_others;
    public String reason_others;
    public String dstrct_code;
    public String actual_patch;
    public String tyre_id;
    public String current_location;
    public String position;
    /**
     * Created and modified dates and users are plain strings that nothing in this class fills on
     * save, so the caller must set them.
     */
    public String modified_date;
    public String created_by;
    public String modified_by;
    public String created_date;
    public String tyre_size_id;
    public String tyre_pattern_id;
    /**
     * The size, pattern and specification ids are unchecked text. Sugar ORM derives each column
     * name from the field name as spelled, so renaming a field changes the column it is stored in.
     */
    public String tyre_spescification_id;
    /**
     * Booleans default to false, so a row saved without calling setIs_top_tread reads back as
     * false.
     */
    public boolean is_top_tread;
    public int tyre_life_hours;

    public String getActual_patch() {
        return actual_patch;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getCurrent_location() {
        return current_location;
    }

    public double getCurrent_tread() {
        return current_tread;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getPid() {
        return pid;
    }

    public String getPosition() {
        return position;
    }

    public String getReason_desc() {
        return reason_desc;
    }

    public String getReason_others() {
        return reason_others;
    }

    public String getTyre_id() {
        return tyre_id;
    }

    public int getTyre_life_hours() {
        return tyre_life_hours;
    }

    public String getTyre_pattern_id() {
        return tyre_pattern_id;
    }

    public String getTyre_size_id() {
        return tyre_size_id;
    }

    public String getTyre_spescification_id() {
        return tyre_spescification_id;
    }

    public boolean isIs_reason_others() {
        return is_reason_others;
    }

    public boolean isIs_top_tread() {
        return is_top_tread;
    }

    public void setActual_patch(String actual_patch) {
        this.actual_patch = actual_patch;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setCurrent_location(String current_location) {
        this.current_location = current_location;
    }

    public void setCurrent_tread(double current_tread) {
        this.current_tread = current_tread;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setIs_reason_others(boolean is_reason_others) {
        this.is_reason_others = is_reason_others;
    }

    public void setIs_top_tread(boolean is_top_tread) {
        this.is_top_tread = is_top_tread;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setReason_desc(String reason_desc) {
        this.reason_desc = reason_desc;
    }

    public void setReason_others(String reason_others) {
        this.reason_others = reason_others;
    }

    public void setTyre_id(String tyre_id) {
        this.tyre_id = tyre_id;
    }

    public void setTyre_life_hours(int tyre_life_hours) {
        this.tyre_life_hours = tyre_life_hours;
    }

    public void setTyre_pattern_id(String tyre_pattern_id) {
        this.tyre_pattern_id = tyre_pattern_id;
    }

    public void setTyre_size_id(String tyre_size_id) {
        this.tyre_size_id = tyre_size_id;
    }

    public void setTyre_spescification_id(String tyre_spescification_id) {
        this.tyre_spescification_id = tyre_spescification_id;
    }
}
