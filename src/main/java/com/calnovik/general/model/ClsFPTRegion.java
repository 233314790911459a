/*
 * Holds region, pid and district as three public string fields with plain getters and setters, all
 * null until set.
 */
package com.calnovik.general.model;

public class ClsFPTRegion {
    public String region, pid, district;

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
