/*
 * Holds one delay_achievement figure with the district, fleet, period and pid strings that go with
 * it, in public fields with plain getters and setters. The inner GetDelayGl pairs a boolean status
 * and remarks text with a list of these records. No value is computed or validated, and each field
 * holds exactly what was last stored.
 */
package com.calnovik.excavator_control.model;

import java.util.List;

public class ClsDelayGl {

    public double delay_achievement;
    public String dstrct_code;
    public String gl_fleet_name;
    public String gl_fleet_nrp;
    public String hiveperiod;
    /**
     * last_sync is kept as a plain String, and nothing here parses it or checks its format.
     */
    public String last_sync;
    public String pid;

    public double getDelay_achievement() {
        return delay_achievement;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getGl_fleet_name() {
        return gl_fleet_name;
    }

    public String getGl_fleet_nrp() {
        return gl_fleet_nrp;
    }

    public String getHiveperiod() {
        return hiveperiod;
    }

    public String getLast_sync() {
        return last_sync;
    }

    public String getPid() {
        return pid;
    }

    public void setDelay_achievement(double delay_achievement) {
        this.delay_achievement = delay_achievement;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setGl_fleet_name(String gl_fleet_name) {
        this.gl_fleet_name = gl_fleet_name;
    }

    public void setGl_fleet_nrp(String gl_fleet_nrp) {
        this.gl_fleet_nrp = gl_fleet_nrp;
    }

    public void setHiveperiod(String hiveperiod) {
        this.hiveperiod = hiveperiod;
    }

    public void setLast_sync(String last_sync) {
        this.last_sync = last_sync;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * A non-static inner class, so an instance needs an enclosing ClsDelayGl and is created as
     * outer.new GetDelayGl() from outside. Its status starts false and delay_gl starts null.
     */
    public class GetDelayGl{
        public boolean status;
        public String remarks;
        public List<ClsDelayGl> delay_gl;

        /**
         * Hands back the same list reference that was stored, so the caller and this object share
         * one list.
         */
        public List<ClsDelayGl> getDelay_gl() {
            return delay_gl;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setDelay_gl(List<ClsDelayGl> delay_gl) {
            this.delay_gl = delay_gl;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
