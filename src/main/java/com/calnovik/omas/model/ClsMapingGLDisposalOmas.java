/*
 * Mutable holder of thirteen String values and one int status, all public fields with getter and
 * setter pairs that read or assign them directly. The String fields start as null, while status
 * starts at 0. An object never given a status therefore cannot be told apart from one explicitly
 * set to 0.
 */
package com.calnovik.omas.model;

public class ClsMapingGLDisposalOmas {
    //Nama, NRP, Shift, Distrik, Area Name, Area Type, Start Date, Multi
    public String pid, distrik, glnama, glnrp, areaname, areatype,
            startdate, enddate, settingby, settingat, multidisposal,
            shift, fleet;
    /**
     * A primitive int, so it can never be null. getStatus always returns a number, and an unset
     * status reads as 0.
     */
    public int status;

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

    /**
     * startdate and enddate are plain strings. No setter checks their format or compares the two,
     * so any pair the caller supplies is stored as given.
     */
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
     * Stored as text rather than a boolean, so whatever the caller supplies, including null or an
     * empty string, is kept as is.
     */
    public void setMultidisposal(String multidisposal) {
        this.multidisposal = multidisposal;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * settingby and settingat are changed only by their own setters or direct field writes.
     * Editing any other field leaves them as they were.
     */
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
