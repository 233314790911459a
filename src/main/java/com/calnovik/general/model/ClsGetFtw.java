/*
 * Holds a response with sleep values, a list of ClsJambangun entries, a remarks string and a
 * status flag. The four String getters route through ApiContainer.valueOrEmpty. getListJamBangun
 * and isStatus return their fields as stored.
 */
package com.calnovik.general.model;

import app.util.ApiContainer;

import java.util.List;

public class ClsGetFtw {
    public String remarks;
    /**
     * The sleep values are kept as Strings rather than numbers, so any arithmetic on them needs
     * parsing by the caller.
     */
    public String jmlTidurKemarin;
    public String jmlTidur;
    public String jamBangun;
    /**
     * No default list is created, so this is null until it is set.
     */
    public List<ClsJambangun> listJamBangun;

    /**
     * A primitive boolean, so it reads false when never set.
     */
    public boolean status;

    public String getJamBangun() {
        return ApiContainer.valueOrEmpty(jamBangun);
    }

    public String getJmlTidur() {
        return ApiContainer.valueOrEmpty(jmlTidur);
    }

    public String getJmlTidurKemarin() {
        return ApiContainer.valueOrEmpty(jmlTidurKemarin);
    }

    public List<ClsJambangun> getListJamBangun() {
        return listJamBangun;
    }

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return ApiContainer.valueOrEmpty(remarks);
    }

    public void setJamBangun(String jamBangun) {
        this.jamBangun = jamBangun;
    }

    public void setJmlTidur(String jmlTidur) {
        this.jmlTidur = jmlTidur;
    }

    public void setJmlTidurKemarin(String jmlTidurKemarin) {
        this.jmlTidurKemarin = jmlTidurKemarin;
    }

    public void setListJamBangun(List<ClsJambangun> listJamBangun) {
        this.listJamBangun = listJamBangun;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
