/*
 * Holds one tyre's pairing details as public fields, with plain getters and setters that store and
 * return values unchanged. Unlike ClsNotificationTMA, no null substitution is applied.
 * Identifiers, locations and the last update value are strings, while life, tread, pressure and
 * exists_status are numeric.
 */
package com.calnovik.tma.model;

public class ClsTyrePairing {
    /**
     * lastupdate is kept as a string, so any date parsing or ordering is left to the code that
     * reads it.
     */
    public String pid, tyresn, patternid, specificationid,
            hiveperiod, hotandcold, currloc, currpos, district, lastupdate;
    /**
     * A whole-number count held as a long; it reads 0 when never set, which looks the same as a
     * real zero.
     */
    public long currlife;//angka biasa
    /**
     * Both are doubles, so fractional values are kept; unset values read as 0.0.
     */
    public double currtread, lastpressure;//desimal
    /**
     * A plain int with no range check here: the setter stores any value it receives, and the field
     * reads 0 when never set.
     */
    public int exists_status;

    public long getCurrlife() {
        return currlife;
    }

    public String getCurrloc() {
        return currloc;
    }

    public String getCurrpos() {
        return currpos;
    }

    public double getCurrtread() {
        return currtread;
    }

    public String getDistrict() {
        return district;
    }

    public int getExists_status() {
        return exists_status;
    }

    public String getHiveperiod() {
        return hiveperiod;
    }

    public String getHotandcold() {
        return hotandcold;
    }

    public double getLastpressure() {
        return lastpressure;
    }

    public String getLastupdate() {
        return lastupdate;
    }

    public String getPatternid() {
        return patternid;
    }

    public String getPid() {
        return pid;
    }

    public String getSpecificationid() {
        return specificationid;
    }

    public String getTyresn() {
        return tyresn;
    }

    public void setCurrlife(long currlife) {
        this.currlife = currlife;
    }

    public void setCurrloc(String currloc) {
        this.currloc = currloc;
    }

    public void setCurrpos(String currpos) {
        this.currpos = currpos;
    }

    public void setCurrtread(double currtread) {
        this.currtread = currtread;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setExists_status(int exists_status) {
        this.exists_status = exists_status;
    }

    public void setHiveperiod(String hiveperiod) {
        this.hiveperiod = hiveperiod;
    }

    public void setHotandcold(String hotandcold) {
        this.hotandcold = hotandcold;
    }

    public void setLastpressure(double lastpressure) {
        this.lastpressure = lastpressure;
    }

    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }

    public void setPatternid(String patternid) {
        this.patternid = patternid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSpecificationid(String specificationid) {
        this.specificationid = specificationid;
    }

    public void setTyresn(String tyresn) {
        this.tyresn = tyresn;
    }
}
