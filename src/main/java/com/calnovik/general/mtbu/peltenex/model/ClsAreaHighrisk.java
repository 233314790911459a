package com.calnovik.general.mtbu.peltenex.model;

/**
 * A high-risk area of a pit.
 */
public class ClsAreaHighrisk {
    public String pid;
    public String district;
    public String pit;
    public String area;
    public String remark;
    public String isactive;
    public String createat;
    public String inputat;
    public String updateat;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDistrict() {
        return district;
    }

    public String getPit() {
        return pit;
    }

    public void setPit(String pit) {
        this.pit = pit;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIsactive() {
        return isactive;
    }

    public String getCreateat() {
        return createat;
    }

    public String getInputat() {
        return inputat;
    }

    public String getUpdateat() {
        return updateat;
    }
}
