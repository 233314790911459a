/*
 * Wraps a dashboard pump detail response: a success flag, separate err and remark strings, and a
 * list of ClsDashDetailPumpAll rows, all exposed as public fields with pass-through accessors.
 */
package com.calnovik.reids.model;

import java.util.List;

public class ResponseDashDetailPump {
    public boolean status;
    public String err;
    public String remark;
    /**
     * Null until set, so a missing list and an empty one are different states.
     */
    public List<ClsDashDetailPumpAll> data;


    public List<ClsDashDetailPumpAll> getData() {
        return data;
    }

    public String getErr() {
        return err;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(List<ClsDashDetailPumpAll> data) {
        this.data = data;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
