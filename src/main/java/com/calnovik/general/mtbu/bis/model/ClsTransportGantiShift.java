/*
 * Holds three string values, pid, changeshift and district, in public fields with plain getters
 * and setters. There are no checks and no derived state, and a new instance starts with all three
 * fields null.
 */
package com.calnovik.general.mtbu.bis.model;

public class ClsTransportGantiShift {
    public String pid;
    public String changeshift;
    public String district;

    public String getChangeshift() {
        return changeshift;
    }

    public String getDistrict() {
        return district;
    }

    public String getPid() {
        return pid;
    }

    public void setChangeshift(String changeshift) {
        this.changeshift = changeshift;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
