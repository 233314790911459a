/*
 * Holds one row of ten String fields with pass-through accessors. It has every field of
 * ClsMETInputMom plus tanggal, with no constructor, converter or shared supertype joining the two
 * classes.
 */
package com.calnovik.general.model;

public class ClsMETMom {
    /**
     * Every field is public, so code may bypass the setters; because the setters only assign, both
     * routes give the same state.
     */
    public String pid;

    public String pidmeeting;

    public String issue;

    public String picnrp;

    public String picdept;

    public String action;

    public String remark;

    public String duedate;

    /**
     * status accepts any string, since the class defines no allowed values, and changing it
     * touches no other field.
     */
    public String status;

    /**
     * Only this class has tanggal, not ClsMETInputMom, so it stays null until set on a row filled
     * from that class's values.
     */
    public String tanggal;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPidmeeting() {
        return pidmeeting;
    }

    public void setPidmeeting(String pidmeeting) {
        this.pidmeeting = pidmeeting;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getPicnrp() {
        return picnrp;
    }

    public void setPicnrp(String picnrp) {
        this.picnrp = picnrp;
    }

    public String getPicdept() {
        return picdept;
    }

    public void setPicdept(String picdept) {
        this.picdept = picdept;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDuedate() {
        return duedate;
    }

    public void setDuedate(String duedate) {
        this.duedate = duedate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
