/*
 * Holds one record in twelve public String fields, each with a plain get/set pair and no other
 * logic, so every field starts null.
 */
package com.calnovik.general.model;

public class ClsFTWFatigueCheckSummaryPresentase {


    public String  pid;

    public String  tanggal;

    public String  shift;

    public String  areaname;

    public String  areatype;

    /**
     * planqty is text, so summing or comparing quantities needs the caller to parse it; an empty
     * or non-numeric string is stored unchanged.
     */
    public String  planqty;

    /**
     * settingat and settingby are set independently of tanggal and shift, and no format is imposed
     * on any of them.
     */
    public String  settingat;

    public String  settingby;

    public String  glnrp;

    public String  glnama;

    /**
     * actual and ach are also strings that are only stored; nothing here computes either one from
     * planqty or from the other, so each holds only what the caller set.
     */
    public String  actual;

    public String  ach;


    /**
     * The tanggal getter sits apart from its setter, but the pair still reads and writes the same
     * field.
     */
    public String getTanggal() {
        return tanggal;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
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

    public String getGlnrp() {
        return glnrp;
    }

    public void setGlnrp(String glnrp) {
        this.glnrp = glnrp;
    }

    public String getGlnama() {
        return glnama;
    }

    public void setGlnama(String glnama) {
        this.glnama = glnama;
    }

    public String getActual() {
        return actual;
    }

    public void setActual(String actual) {
        this.actual = actual;
    }

    public String getAch() {
        return ach;
    }

    public void setAch(String ach) {
        this.ach = ach;
    }
}
