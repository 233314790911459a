/*
 * Bundles one result as status and remarks, shift text, and nested ClsModelOPA parts: Profile,
 * Fatigue, RatioFTW, ProporsiJamTidur, a RatioUpload list and DataFTW, plus the int jmlJamFatigue.
 * Every part is a public field with a plain getter and setter, so a caller fills only the parts
 * its request produces and the rest stay null, or 0 for the int. No accessor derives one part from
 * another or validates what it stores.
 */
package com.calnovik.general.model;

import java.util.List;

public class ResponseOPA {
    public boolean status;
    public String remarks;

    public String shift;
    /**
     * Despite its name, listShift is a single String, not a List, so any several shifts must
     * already be joined into one text by whoever sets it.
     */
    public String listShift;

    public ClsModelOPA.Profile profile;
    public ClsModelOPA.Fatigue fatigue;
    public ClsModelOPA.RatioFTW rasioFtw;
    public ClsModelOPA.ProporsiJamTidur proporsiJamTidur;
    /**
     * The only list among the ClsModelOPA parts; setRasioUpload keeps the caller's list itself
     * rather than a copy.
     */
    public List<ClsModelOPA.RatioUpload> rasioUpload;

    /**
     * An int, so it holds whole numbers only and reads 0 when never set, the same as an explicit
     * zero.
     */
    public int jmlJamFatigue;
    public ClsModelOPA.DataFTW hasilFtw;

    /**
     * Returns remarks as stored, null included.
     */
    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public ClsModelOPA.Profile getProfile() {
        return profile;
    }

    public void setProfile(ClsModelOPA.Profile profile) {
        this.profile = profile;
    }

    public ClsModelOPA.Fatigue getFatigue() {
        return fatigue;
    }

    public void setFatigue(ClsModelOPA.Fatigue fatigue) {
        this.fatigue = fatigue;
    }

    public ClsModelOPA.RatioFTW getRasioFtw() {
        return rasioFtw;
    }

    public void setRasioFtw(ClsModelOPA.RatioFTW rasioFtw) {
        this.rasioFtw = rasioFtw;
    }

    public int getJmlJamFatigue() {
        return jmlJamFatigue;
    }

    public void setJmlJamFatigue(int jmlJamFatigue) {
        this.jmlJamFatigue = jmlJamFatigue;
    }

    public ClsModelOPA.DataFTW getHasilFtw() {
        return hasilFtw;
    }

    public void setHasilFtw(ClsModelOPA.DataFTW hasilFtw) {
        this.hasilFtw = hasilFtw;
    }

    public List<ClsModelOPA.RatioUpload> getRasioUpload() {
        return rasioUpload;
    }

    public void setRasioUpload(List<ClsModelOPA.RatioUpload> rasioUpload) {
        this.rasioUpload = rasioUpload;
    }

    public ClsModelOPA.ProporsiJamTidur getProporsiJamTidur() {
        return proporsiJamTidur;
    }

    public void setProporsiJamTidur(ClsModelOPA.ProporsiJamTidur proporsiJamTidur) {
        this.proporsiJamTidur = proporsiJamTidur;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getListShift() {
        return listShift;
    }

    public void setListShift(String listShift) {
        this.listShift = listShift;
    }
}
