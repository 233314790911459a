/*
 * Represents one record as public fields with getters and setters. apps and isactive are ints that
 * default to 0, and the rest are Strings that default to null. Nothing here checks akses or
 * isactive, so any code that decides access from this object must interpret those values itself.
 */
package com.calnovik.general.adro.elvavik.model;

public class ClsTrnAkses {
    public String pid;
    public String nrp;
    public String district;
    public String akses;
    public int apps;
    public int isactive;
    public String updated_by;
    /**
     * The update date is plain text with no parsing or format check, and setting it does not touch
     * updated_by.
     */
    public String updated_date;

    public String getAkses() {
        return akses;
    }

    public int getApps() {
        return apps;
    }

    public String getDistrict() {
        return district;
    }

    public int getIsactive() {
        return isactive;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getUpdated_by() {
        return updated_by;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public void setAkses(String akses) {
        this.akses = akses;
    }

    public void setApps(int apps) {
        this.apps = apps;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setIsactive(int isactive) {
        this.isactive = isactive;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }
}
