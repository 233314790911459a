/*
 * Describes one centre point: cp_position and cp_location strings with a float cp_radius, tagged
 * by dstrct_code, pid and an is_active flag. The nested ClsCenterpointPMR wraps a list of these
 * points together with a status flag and remarks text. Neither type does more than plain field
 * access.
 */
package com.calnovik.general.jiep.attendance_recording.model;

import java.io.Serializable;
import java.util.List;

public class ClsCenterpointPM implements Serializable {
    public String cp_position;
    public String cp_location;
    /**
     * A float that is 0 when unset. This class fixes no unit for it and does not check that it is
     * positive.
     */
    public float cp_radius;
    public String dstrct_code;
    public boolean is_active;
    public String pid;

    public String getCp_position() {
        return cp_position;
    }

    public void setCp_position(String cp_position) {
        this.cp_position = cp_position;
    }

    public String getCp_location() {
        return cp_location;
    }

    public void setCp_location(String cp_location) {
        this.cp_location = cp_location;
    }

    public float getCp_radius() {
        return cp_radius;
    }

    public void setCp_radius(float cp_radius) {
        this.cp_radius = cp_radius;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    /**
     * The boolean getter's "is" prefix plus the field name gives isIs_active, paired with
     * setIs_active.
     */
    public boolean isIs_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing ClsCenterpointPM and is
     * created as outer.new ClsCenterpointPMR(). Its centerpoint list holds ClsCenterpointPM
     * objects that are independent of that enclosing one.
     */
    public class ClsCenterpointPMR{

        public String remarks;
        public boolean status;
        public List<ClsCenterpointPM> centerpoint;

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<ClsCenterpointPM> getCenterpoint() {
            return centerpoint;
        }

        /**
         * Stores the caller's list reference rather than a copy; the field stays null until set.
         */
        public void setCenterpoint(List<ClsCenterpointPM> centerpoint) {
            this.centerpoint = centerpoint;
        }

     }
}
