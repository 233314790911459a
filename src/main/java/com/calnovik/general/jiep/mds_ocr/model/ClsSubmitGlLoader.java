/*
 * A plain mutable holder for eight text values, with no logic, checks or conversion. Every field
 * is public and also has a matching getter and setter, so reading the field directly or through
 * the getter gives the same value. Each field starts as null until something sets it.
 */
package com.calnovik.general.jiep.mds_ocr.model;

public class ClsSubmitGlLoader
{

        public String cn_loader;
        public String gl_fleet_nama;
        public String gl_fleet_nrp;
        public String glmapping_pid;
        /**
         * Kept as raw text. Nothing here parses it, checks its format, or checks that it comes
         * after startdate.
         */
        public String enddate;
        public String dstrct_code;
        public String shift;
        /**
         * Like enddate, a plain string whose format depends entirely on whoever sets it.
         */
        public String startdate;

    public String getCn_loader() {
        return cn_loader;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getGl_fleet_nama() {
        return gl_fleet_nama;
    }

    public String getGl_fleet_nrp() {
        return gl_fleet_nrp;
    }

    public String getGlmapping_pid() {
        return glmapping_pid;
    }

    public String getShift() {
        return shift;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setCn_loader(String cn_loader) {
        this.cn_loader = cn_loader;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setGl_fleet_nama(String gl_fleet_nama) {
        this.gl_fleet_nama = gl_fleet_nama;
    }

    public void setGl_fleet_nrp(String gl_fleet_nrp) {
        this.gl_fleet_nrp = gl_fleet_nrp;
    }

    public void setGlmapping_pid(String glmapping_pid) {
        this.glmapping_pid = glmapping_pid;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }
}
