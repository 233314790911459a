/*
 * Result holder with a flag and remark string plus a status boolean; status is a primitive, so it
 * reads false until set.
 */
package com.calnovik.general.jiep.srgs.model;

public class ClsResultCekPica {
    public String flag;
    public String remark;
    public boolean status;

    public String getFlag() {
        return flag;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isStatus() {
        return status;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
