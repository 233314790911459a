/*
 * Holds one centerpoint record with position, location, radius, district code and active and WFO
 * flags. Return wraps a list of them with a status and remarks for the getCenterpoint call. Gson
 * fills the public fields by their exact names, so renaming a field changes which JSON key it
 * reads.
 */
package com.calnovik.attendance_recording.model;

import java.io.Serializable;
import java.util.List;

public class ClsAttCenterpoint implements Serializable {
    public String pid;
    public String cp_location;
    public String cp_position;
    public String dstrct_code;
    public boolean is_active;
    /**
     * Stored as a float. A reply without this key leaves it at 0, just as is_active and is_wfo
     * stay false.
     */
    public float cp_radius;
    public boolean is_wfo;

    public String getCp_location() {
        return cp_location;
    }

    public String getCp_position() {
        return cp_position;
    }

    public float getCp_radius() {
        return cp_radius;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getPid() {
        return pid;
    }

    public boolean isIs_active() {
        return is_active;
    }

    /**
     * is_wfo has a getter but no setter, so other code can change it only through the public
     * field.
     */
    public boolean isIs_wfo() {
        return is_wfo;
    }

    public void setCp_location(String cp_location) {
        this.cp_location = cp_location;
    }

    public void setCp_position(String cp_position) {
        this.cp_position = cp_position;
    }

    public void setCp_radius(float cp_radius) {
        this.cp_radius = cp_radius;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Declared static nested, so it can be created without an enclosing instance. centerpoint
     * stays null, not empty, when the reply has no such key.
     */
    public static class Return {
        public List<ClsAttCenterpoint> centerpoint;
        public boolean status;
        public String remarks;

        public List<ClsAttCenterpoint> getCenterpoint() {
            return centerpoint;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setCenterpoint(List<ClsAttCenterpoint> centerpoint) {
            this.centerpoint = centerpoint;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
