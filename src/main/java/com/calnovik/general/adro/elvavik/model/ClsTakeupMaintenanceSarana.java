/*
 * Holds one record as public String fields, each with a getter and setter that pass the value
 * straight through. Dates and times are split into separate fields (tanggal_start with time_start,
 * tanggal_finish with time_finish), so combining each pair into one moment is left to the caller.
 */
package com.calnovik.general.adro.elvavik.model;

public class ClsTakeupMaintenanceSarana {
    public String pid;
    public String pid_plan;
    public String nrp;
    public String remark;
    /**
     * No order is enforced between the start and finish fields, so a finish earlier than the start
     * is stored as given.
     */
    public String tanggal_start;
    public String time_start;
    public String tanggal_finish;
    public String time_finish;
    /**
     * An opaque String here; nothing in this class reads, checks or loads what it refers to.
     */
    public String evidence;
    public String district;

    public String getDistrict() {
        return district;
    }

    public String getEvidence() {
        return evidence;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getPid_plan() {
        return pid_plan;
    }

    public String getRemark() {
        return remark;
    }

    public String getTanggal_finish() {
        return tanggal_finish;
    }

    public String getTanggal_start() {
        return tanggal_start;
    }

    public String getTime_finish() {
        return time_finish;
    }

    public String getTime_start() {
        return time_start;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEvidence(String evidence) {
        this.evidence = evidence;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPid_plan(String pid_plan) {
        this.pid_plan = pid_plan;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTanggal_finish(String tanggal_finish) {
        this.tanggal_finish = tanggal_finish;
    }

    public void setTanggal_start(String tanggal_start) {
        this.tanggal_start = tanggal_start;
    }

    public void setTime_finish(String time_finish) {
        this.time_finish = time_finish;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }
}
