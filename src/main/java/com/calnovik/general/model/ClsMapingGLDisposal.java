/*
 * Holds one record of string values plus an int status, and can also carry a list of further
 * records of its own type. A single object can therefore serve either as a container for many
 * entries or as one entry inside such a list. All fields are public and mirrored by getters and
 * setters that neither copy nor validate.
 */
package com.calnovik.general.model;

import java.util.List;

public class ClsMapingGLDisposal {
    public String pid,distrik, areatype,areaname,fleet,startdate,enddate,glnama,glnrp,shift,multidisposal,settingby,settingat;
    /**
     * Because status is a primitive int, it reads 0 when it has never been set, so an unset value
     * cannot be told apart from an explicit 0.
     */
    public int status;
    /**
     * The list holds the same type, so each element may carry its own listdata in turn. The field
     * stays null until it is set.
     */
    public List<ClsMapingGLDisposal> listdata;

    public String getAreaname() {
        return areaname;
    }

    public String getAreatype() {
        return areatype;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getFleet() {
        return fleet;
    }

    public String getGlnama() {
        return glnama;
    }

    public String getGlnrp() {
        return glnrp;
    }

    public List<ClsMapingGLDisposal> getListdata() {
        return listdata;
    }

    public String getMultidisposal() {
        return multidisposal;
    }

    public String getPid() {
        return pid;
    }

    public String getSettingat() {
        return settingat;
    }

    public String getSettingby() {
        return settingby;
    }

    public String getShift() {
        return shift;
    }

    public String getStartdate() {
        return startdate;
    }

    public int getStatus() {
        return status;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public void setAreatype(String areatype) {
        this.areatype = areatype;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setFleet(String fleet) {
        this.fleet = fleet;
    }

    public void setGlnama(String glnama) {
        this.glnama = glnama;
    }

    public void setGlnrp(String glnrp) {
        this.glnrp = glnrp;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show
     * through this object and the other way round.
     */
    public void setListdata(List<ClsMapingGLDisposal> listdata) {
        this.listdata = listdata;
    }

    public void setMultidisposal(String multidisposal) {
        this.multidisposal = multidisposal;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSettingat(String settingat) {
        this.settingat = settingat;
    }

    public void setSettingby(String settingby) {
        this.settingby = settingby;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
