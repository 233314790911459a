/*
 * Mirrors the ResponseOPA shape in the opa package: status, remarks, shift text and the Profile,
 * Fatigue, RatioFTW, ProporsiJamTidur, RatioUpload and DataFTW slots, here typed with
 * ClsModelOPAFase2 nested classes. It adds error text, four count-and-list pairs of
 * ClsModelOPAFase2.ClsWO entries and a RatioWO list. Every member is a public field with a plain
 * getter and setter; none validates input or ties one field to another, so a caller sets each slot
 * it needs and unset ones stay null, 0 or false.
 */
package com.calnovik.opa.model;

import java.util.List;

public class ResponseOPAFase2 {
    public boolean status;
    /**
     * Kept next to remarks; both getters return their field as stored, so either may be null.
     */
    public String error;
    public String remarks;
    public String shift;
    /**
     * A single String despite its name, as in ResponseOPA.
     */
    public String listShift;

    public ClsModelOPAFase2.Profile profile;
    public ClsModelOPAFase2.Fatigue fatigue;
    public ClsModelOPAFase2.RatioFTW rasioFtw;
    public ClsModelOPAFase2.ProporsiJamTidur proporsiJamTidur;
    public List<ClsModelOPAFase2.RatioUpload> rasioUpload;
    /**
     * An int total that reads 0 both when unset and when set to zero.
     */
    public int jmlJamFatigue;
    public ClsModelOPAFase2.DataFTW hasilFtw;
    /**
     * Each count pairs with the list declared after it (countFatigue with listFatigue, and so on),
     * but only by name: the setters store each one on its own, so a response with a five-entry
     * listFatigue still reports countFatigue 0 unless setCountFatigue(5) is also called.
     */
    public int countFatigue;
    /**
     * listFatigue, listPrediksiFatigue, listTidakUpload and listTidakFTW share element type ClsWO,
     * so only the field chosen separates their entries.
     */
    public List<ClsModelOPAFase2.ClsWO> listFatigue;
    public int countPrediksiFatigue;
    public List<ClsModelOPAFase2.ClsWO> listPrediksiFatigue;
    public int countTidakUpload;
    public List<ClsModelOPAFase2.ClsWO> listTidakUpload;
    public int countTidakFTW;
    public List<ClsModelOPAFase2.ClsWO> listTidakFTW;
    /**
     * Unlike rasioUpload, this list holds ClsModelOPAFase2.RatioWO items, and no count field goes
     * with it.
     */
    public List<ClsModelOPAFase2.RatioWO> ratioWO;

    /**
     * Boolean getter in the isX form; status reads false until setStatus(true) is called.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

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

    public ClsModelOPAFase2.Profile getProfile() {
        return profile;
    }

    public void setProfile(ClsModelOPAFase2.Profile profile) {
        this.profile = profile;
    }

    public ClsModelOPAFase2.ProporsiJamTidur getProporsiJamTidur() {
        return proporsiJamTidur;
    }

    public void setProporsiJamTidur(ClsModelOPAFase2.ProporsiJamTidur proporsiJamTidur) {
        this.proporsiJamTidur = proporsiJamTidur;
    }

    public ClsModelOPAFase2.RatioFTW getRasioFtw() {
        return rasioFtw;
    }

    public void setRasioFtw(ClsModelOPAFase2.RatioFTW rasioFtw) {
        this.rasioFtw = rasioFtw;
    }

    public List<ClsModelOPAFase2.RatioUpload> getRasioUpload() {
        return rasioUpload;
    }

    public void setRasioUpload(List<ClsModelOPAFase2.RatioUpload> rasioUpload) {
        this.rasioUpload = rasioUpload;
    }

    public ClsModelOPAFase2.Fatigue getFatigue() {
        return fatigue;
    }

    public void setFatigue(ClsModelOPAFase2.Fatigue fatigue) {
        this.fatigue = fatigue;
    }

    public int getJmlJamFatigue() {
        return jmlJamFatigue;
    }

    public void setJmlJamFatigue(int jmlJamFatigue) {
        this.jmlJamFatigue = jmlJamFatigue;
    }

    public ClsModelOPAFase2.DataFTW getHasilFtw() {
        return hasilFtw;
    }

    public void setHasilFtw(ClsModelOPAFase2.DataFTW hasilFtw) {
        this.hasilFtw = hasilFtw;
    }

    public int getCountFatigue() {
        return countFatigue;
    }

    public void setCountFatigue(int countFatigue) {
        this.countFatigue = countFatigue;
    }

    public List<ClsModelOPAFase2.ClsWO> getListFatigue() {
        return listFatigue;
    }

    /**
     * Keeps the caller's list itself rather than a copy, as every list setter in this class does,
     * so later changes by the caller show through.
     */
    public void setListFatigue(List<ClsModelOPAFase2.ClsWO> listFatigue) {
        this.listFatigue = listFatigue;
    }

    public int getCountPrediksiFatigue() {
        return countPrediksiFatigue;
    }

    public void setCountPrediksiFatigue(int countPrediksiFatigue) {
        this.countPrediksiFatigue = countPrediksiFatigue;
    }

    public List<ClsModelOPAFase2.ClsWO> getListPrediksiFatigue() {
        return listPrediksiFatigue;
    }

    public void setListPrediksiFatigue(List<ClsModelOPAFase2.ClsWO> listPrediksiFatigue) {
        this.listPrediksiFatigue = listPrediksiFatigue;
    }

    public int getCountTidakUpload() {
        return countTidakUpload;
    }

    public void setCountTidakUpload(int countTidakUpload) {
        this.countTidakUpload = countTidakUpload;
    }

    public List<ClsModelOPAFase2.ClsWO> getListTidakUpload() {
        return listTidakUpload;
    }

    public void setListTidakUpload(List<ClsModelOPAFase2.ClsWO> listTidakUpload) {
        this.listTidakUpload = listTidakUpload;
    }

    public int getCountTidakFTW() {
        return countTidakFTW;
    }

    public void setCountTidakFTW(int countTidakFTW) {
        this.countTidakFTW = countTidakFTW;
    }

    public List<ClsModelOPAFase2.ClsWO> getListTidakFTW() {
        return listTidakFTW;
    }

    public void setListTidakFTW(List<ClsModelOPAFase2.ClsWO> listTidakFTW) {
        this.listTidakFTW = listTidakFTW;
    }

    public List<ClsModelOPAFase2.RatioWO> getRatioWO() {
        return ratioWO;
    }

    public void setRatioWO(List<ClsModelOPAFase2.RatioWO> ratioWO) {
        this.ratioWO = ratioWO;
    }
}
