/*
 * Result holder pairing an err message and remarks with a pid_index string and a status boolean.
 */
package com.calnovik.general.jiep.srgs.model;

public class ClsReturnCreateIndex {
    public String err;
    public String pid_index;
    public String remarks;
    /**
     * Primitive, so an object that never had it set reports false even when pid_index is filled.
     */
    public boolean status;

    public String getErr() {
        return err;
    }

    public String getPid_index() {
        return pid_index;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public void setPid_index(String pid_index) {
        this.pid_index = pid_index;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
