/*
 * Carries one response's data as public fields, each paired with a plain getter and setter, with
 * no checks or defaults beyond Java's own. A setter stores the reference it is given and a getter
 * returns that same object, so a list read from here and then changed is also changed inside this
 * object.
 */
package com.calnovik.onepama.jiep.lpi.model;

import java.util.List;

/**
 * Because every field is public, code can write fields directly and skip the setters, so logic
 * added to a setter later would not run for those writes.
 */
public class ClsResponseLPI {

    /**
     * Left null unless set, like every list and String field here, so readers should expect null
     * rather than an empty value.
     */
    public String err;

    public ClsLPI.ClsProfile profile;

    public List<String> tahun;

    public List<ClsLPI.ClsBulan> bulan;

    public List<String> distrik;

    public List<ClsLPI.ClsInsiden> insiden;

    public List<ClsLPI.ClsInsidenAlat> alat;

    public List<ClsLPI.ClsInsidenKerusakan> kerusakan;

    public List<String> sketsa;

    public String remarks;

    public List<String> approvalStatus;

    /**
     * The only primitive field, so it reads false until set rather than null.
     */
    public boolean status;

    public List<ClsLPI.ClsDataLPI> listLPI;

    public List<ClsLPI.ClsInsidenAlat> getAlat() {
        return alat;
    }

    public List<String> getApprovalStatus() {
        return approvalStatus;
    }

    public List<ClsLPI.ClsBulan> getBulan() {
        return bulan;
    }

    public List<String> getDistrik() {
        return distrik;
    }

    public String getErr() {
        return err;
    }

    public List<ClsLPI.ClsInsiden> getInsiden() {
        return insiden;
    }

    public List<ClsLPI.ClsInsidenKerusakan> getKerusakan() {
        return kerusakan;
    }

    public List<ClsLPI.ClsDataLPI> getListLPI() {
        return listLPI;
    }

    public ClsLPI.ClsProfile getProfile() {
        return profile;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<String> getSketsa() {
        return sketsa;
    }

    public List<String> getTahun() {
        return tahun;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Accepts null, which simply clears the field.
     */
    public void setAlat(List<ClsLPI.ClsInsidenAlat> alat) {
        this.alat = alat;
    }

    public void setApprovalStatus(List<String> approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setBulan(List<ClsLPI.ClsBulan> bulan) {
        this.bulan = bulan;
    }

    public void setDistrik(List<String> distrik) {
        this.distrik = distrik;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public void setInsiden(List<ClsLPI.ClsInsiden> insiden) {
        this.insiden = insiden;
    }

    public void setKerusakan(List<ClsLPI.ClsInsidenKerusakan> kerusakan) {
        this.kerusakan = kerusakan;
    }

    public void setListLPI(List<ClsLPI.ClsDataLPI> listLPI) {
        this.listLPI = listLPI;
    }

    public void setProfile(ClsLPI.ClsProfile profile) {
        this.profile = profile;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSketsa(List<String> sketsa) {
        this.sketsa = sketsa;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTahun(List<String> tahun) {
        this.tahun = tahun;
    }
}
