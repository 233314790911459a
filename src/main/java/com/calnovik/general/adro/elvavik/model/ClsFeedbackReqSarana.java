/*
 * Holds one record of twelve values, ten strings and two ints, as public fields with getter and
 * setter pairs; callers may use either, since the accessors add no logic.
 */
package com.calnovik.general.adro.elvavik.model;

public class ClsFeedbackReqSarana {
    public String pid;
    public String district;
    public String nrp;
    public String driver;
    public String no_lambung;
    public String ulasan;
    /**
     * bintang is a primitive int, so an unset value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    public int bintang;
    /**
     * inserted_date, modified_date and sync_date are plain strings; no date format is enforced or
     * parsed here.
     */
    public String inserted_date;
    /**
     * modified_by and modified_date start as null and change only when a caller uses their setters
     * or writes the fields.
     */
    public String modified_by;
    public String modified_date;
    /**
     * sync_flag, like bintang, defaults to 0 rather than null; this class gives it no meaning
     * beyond the stored number.
     */
    public int sync_flag;
    public String sync_date;


    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getNo_lambung() {
        return no_lambung;
    }

    public void setNo_lambung(String no_lambung) {
        this.no_lambung = no_lambung;
    }

    public String getUlasan() {
        return ulasan;
    }

    public void setUlasan(String ulasan) {
        this.ulasan = ulasan;
    }

    public int getBintang() {
        return bintang;
    }

    public void setBintang(int bintang) {
        this.bintang = bintang;
    }

    public String getInserted_date() {
        return inserted_date;
    }

    public void setInserted_date(String inserted_date) {
        this.inserted_date = inserted_date;
    }

    public String getModified_by() {
        return modified_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public int getSync_flag() {
        return sync_flag;
    }

    public void setSync_flag(int sync_flag) {
        this.sync_flag = sync_flag;
    }

    public String getSync_date() {
        return sync_date;
    }

    public void setSync_date(String sync_date) {
        this.sync_date = sync_date;
    }

}
