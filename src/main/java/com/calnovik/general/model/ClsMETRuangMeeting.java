/*
 * Holds one row of five String fields, pid, idruang, descruang, remark and status, with
 * pass-through getters and setters.
 */
package com.calnovik.general.model;

public class ClsMETRuangMeeting {
    /**
     * pid and idruang are two separate identifiers, and neither is checked here for presence or
     * uniqueness.
     */
    public String pid;

    public String idruang;

    public String descruang;

    public String remark;

    /**
     * status is free text with no allowed set of values.
     */
    public String status;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getIdruang() {
        return idruang;
    }

    public void setIdruang(String idruang) {
        this.idruang = idruang;
    }

    public String getDescruang() {
        return descruang;
    }

    public void setDescruang(String descruang) {
        this.descruang = descruang;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
