/*
 * Groups a result made of error and remarks text, a status flag, a ClsModelOPAFase2.Profile,
 * several int counters, two shift strings, single ClsModelOPAFase2 result objects and lists of
 * ClsModelOPAFase2 entries. Every field is public and paired with a getter and setter that assign
 * or return it unchanged, so nothing here computes, checks or copies values. Four lists share the
 * element type ClsModelOPAFase2.ClsWO and each matches an int counter by name, but no code here
 * keeps a counter equal to the size of its list.
 */
package com.calnovik.attendance_recording.model;

import java.util.List;

public class ClsReturnGetProfile {
    public String error;
    public String remarks;
    /**
     * status defaults to false and each int counter defaults to 0, so an unset counter cannot be
     * told apart from a real zero.
     */
    public boolean status;
    public ClsModelOPAFase2.Profile profile;
    public int jmlJamFatigue;
    /**
     * Counters and lists are set separately; for example, setting listFatigue to a list of three
     * entries leaves countFatigue at 0 unless setCountFatigue(3) is also called.
     */
    public int countFatigue;
    public int countPrediksiFatigue;
    public int countTidakFTW;
    public int countTidakUpload;
    /**
     * listShift is held as a single String, not a List, and shift is a separate String; no code
     * here splits either one or links the two.
     */
    public String listShift;
    public String shift;
    public ClsModelOPAFase2.DataFTW hasilFtw;
    public ClsModelOPAFase2.Fatigue fatigue;
    public ClsModelOPAFase2.RatioFTW rasioFtw;
    public ClsModelOPAFase2.ProporsiJamTidur proporsiJamTidur;
    public List<ClsModelOPAFase2.ClsWO> listFatigue;
    public List<ClsModelOPAFase2.ClsWO> listPrediksiFatigue;
    public List<ClsModelOPAFase2.ClsWO> listTidakFTW;
    public List<ClsModelOPAFase2.ClsWO> listTidakUpload;
    public List<ClsModelOPAFase2.RatioUpload> rasioUpload;
    public List<ClsModelOPAFase2.RatioWO> ratioWO;


    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * For the boolean status property, isStatus rather than getStatus is the JavaBeans read
     * method, so bean tools pair it with setStatus as the property status.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public ClsModelOPAFase2.Profile getProfile() {
        return profile;
    }

    public void setProfile(ClsModelOPAFase2.Profile profile) {
        this.profile = profile;
    }

    public int getJmlJamFatigue() {
        return jmlJamFatigue;
    }

    public void setJmlJamFatigue(int jmlJamFatigue) {
        this.jmlJamFatigue = jmlJamFatigue;
    }

    public int getCountFatigue() {
        return countFatigue;
    }

    public void setCountFatigue(int countFatigue) {
        this.countFatigue = countFatigue;
    }

    public int getCountPrediksiFatigue() {
        return countPrediksiFatigue;
    }

    public void setCountPrediksiFatigue(int countPrediksiFatigue) {
        this.countPrediksiFatigue = countPrediksiFatigue;
    }

    public int getCountTidakFTW() {
        return countTidakFTW;
    }

    public void setCountTidakFTW(int countTidakFTW) {
        this.countTidakFTW = countTidakFTW;
    }

    public int getCountTidakUpload() {
        return countTidakUpload;
    }

    public void setCountTidakUpload(int countTidakUpload) {
        this.countTidakUpload = countTidakUpload;
    }

    public String getListShift() {
        return listShift;
    }

    public void setListShift(String listShift) {
        this.listShift = listShift;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public ClsModelOPAFase2.DataFTW getHasilFtw() {
        return hasilFtw;
    }

    public void setHasilFtw(ClsModelOPAFase2.DataFTW hasilFtw) {
        this.hasilFtw = hasilFtw;
    }

    public ClsModelOPAFase2.Fatigue getFatigue() {
        return fatigue;
    }

    public void setFatigue(ClsModelOPAFase2.Fatigue fatigue) {
        this.fatigue = fatigue;
    }

    public ClsModelOPAFase2.RatioFTW getRasioFtw() {
        return rasioFtw;
    }

    public void setRasioFtw(ClsModelOPAFase2.RatioFTW rasioFtw) {
        this.rasioFtw = rasioFtw;
    }

    public ClsModelOPAFase2.ProporsiJamTidur getProporsiJamTidur() {
        return proporsiJamTidur;
    }

    public void setProporsiJamTidur(ClsModelOPAFase2.ProporsiJamTidur proporsiJamTidur) {
        this.proporsiJamTidur = proporsiJamTidur;
    }

    /**
     * Returns the stored reference itself, so adding to the returned list changes this object's
     * listFatigue; every other list getter here behaves the same.
     */
    public List<ClsModelOPAFase2.ClsWO> getListFatigue() {
        return listFatigue;
    }

    public void setListFatigue(List<ClsModelOPAFase2.ClsWO> listFatigue) {
        this.listFatigue = listFatigue;
    }

    public List<ClsModelOPAFase2.ClsWO> getListPrediksiFatigue() {
        return listPrediksiFatigue;
    }

    public void setListPrediksiFatigue(List<ClsModelOPAFase2.ClsWO> listPrediksiFatigue) {
        this.listPrediksiFatigue = listPrediksiFatigue;
    }

    public List<ClsModelOPAFase2.ClsWO> getListTidakFTW() {
        return listTidakFTW;
    }

    public void setListTidakFTW(List<ClsModelOPAFase2.ClsWO> listTidakFTW) {
        this.listTidakFTW = listTidakFTW;
    }

    public List<ClsModelOPAFase2.ClsWO> getListTidakUpload() {
        return listTidakUpload;
    }

    public void setListTidakUpload(List<ClsModelOPAFase2.ClsWO> listTidakUpload) {
        this.listTidakUpload = listTidakUpload;
    }

    public List<ClsModelOPAFase2.RatioUpload> getRasioUpload() {
        return rasioUpload;
    }

    public void setRasioUpload(List<ClsModelOPAFase2.RatioUpload> rasioUpload) {
        this.rasioUpload = rasioUpload;
    }

    /**
     * The property names use different spellings (ratioWO next to rasioUpload and rasioFtw), so
     * code that looks up fields or properties by name must match each spelling exactly.
     */
    public List<ClsModelOPAFase2.RatioWO> getRatioWO() {
        return ratioWO;
    }

    public void setRatioWO(List<ClsModelOPAFase2.RatioWO> ratioWO) {
        this.ratioWO = ratioWO;
    }
}
