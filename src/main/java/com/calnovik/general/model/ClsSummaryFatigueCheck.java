/*
 * Holds one summary row as ten public string fields, declared in the order the comment inside the
 * class lists, with a getter and setter for each. There is no logic or validation, and every field
 * starts as null.
 */
package com.calnovik.general.model;

public class ClsSummaryFatigueCheck {
    // pid, shift, settingby, settingat, areatype, areaname, planqty, actual, glnama, glnrp

    public String pid;
    public String shift;
    /**
     * settingby and settingat are free strings; no timestamp type or format is enforced.
     */
    public String settingby;
    public String settingat;
    public String areatype;
    public String areaname;
    /**
     * planqty and actual are strings rather than numbers. Any arithmetic or comparison on them
     * needs parsing first, and the caller must handle null, blank or non-numeric text.
     */
    public String planqty;
    public String actual;
    /**
     * glnama and glnrp are stored independently; nothing here keeps them consistent with each
     * other.
     */
    public String glnama;
    public String glnrp;

    public String getActual() {
        return actual;
    }
    public void setActual(String actual) {
        this.actual = actual;
    }

    public String getAreaname() {
        return areaname;
    }
    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getAreatype() {
        return areatype;
    }
    public void setAreatype(String areatype) {
        this.areatype = areatype;
    }

    public String getGlnama() {
        return glnama;
    }
    public void setGlnama(String glnama) {
        this.glnama = glnama;
    }

    public String getGlnrp() {
        return glnrp;
    }
    public void setGlnrp(String glnrp) {
        this.glnrp = glnrp;
    }

    public String getPid() {
        return pid;
    }
    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPlanqty() {
        return planqty;
    }
    public void setPlanqty(String planqty) {
        this.planqty = planqty;
    }

    public String getSettingat() {
        return settingat;
    }
    public void setSettingat(String settingat) {
        this.settingat = settingat;
    }

    public String getSettingby() {
        return settingby;
    }
    public void setSettingby(String settingby) {
        this.settingby = settingby;
    }

    public String getShift() {
        return shift;
    }
    public void setShift(String shift) {
        this.shift = shift;
    }
}
