/*
 * Maps a user JSON object with upper-case keys, such as DSTRCT_CODE and NRP, onto camel-case
 * fields that are read and written through plain accessors.
 */
package com.calnovik.tsrmobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClsUser {

    /**
     * Gson matches keys case-sensitively, so a payload that sends dstrct_code instead of
     * DSTRCT_CODE leaves this field null, and the same applies to every field below.
     */
    @SerializedName("DSTRCT_CODE")
    @Expose
    public String dstrctCode;

    @SerializedName("DEPT_CODE")
    @Expose
    public String deptCode;

    @SerializedName("NAME")
    @Expose
    public String name;

    @SerializedName("NRP")
    @Expose
    public String nrp;

    @SerializedName("POS_TITLE")
    @Expose
    public String posTitle;

    /**
     * Returns the parsed string unchanged, or null when the key was missing.
     */
    public String getDeptCode() {
        return deptCode;
    }

    public String getDstrctCode() {
        return dstrctCode;
    }

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPosTitle() {
        return posTitle;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDstrctCode(String dstrctCode) {
        this.dstrctCode = dstrctCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPosTitle(String posTitle) {
        this.posTitle = posTitle;
    }
}
