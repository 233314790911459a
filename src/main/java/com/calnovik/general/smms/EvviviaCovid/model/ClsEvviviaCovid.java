/*
 * Gson data holder for one record with pid, nrp, nama, district code and creation date, all kept
 * as strings, each with a public field plus a plain getter and setter. The @SerializedName keys
 * fix the JSON names, so renaming a Java field leaves the wire format unchanged.
 */
package com.calnovik.general.smms.EvviviaCovid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClsEvviviaCovid {

    @SerializedName("pid")
    @Expose
    public String pid;
    @SerializedName("nrp")
    @Expose
    public String nrp;
    @SerializedName("nama")
    @Expose
    public String nama;
    /**
     * The JSON key dstrct_code maps to the camel-case field dstrctCode, so keep the annotation
     * when renaming the field.
     */
    @SerializedName("dstrct_code")
    @Expose
    public String dstrctCode;
    /**
     * Kept as raw text; nothing here parses or checks the date format.
     */
    @SerializedName("created_date")
    @Expose
    public String createdDate;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getDstrctCode() {
        return dstrctCode;
    }

    public void setDstrctCode(String dstrctCode) {
        this.dstrctCode = dstrctCode;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

}
