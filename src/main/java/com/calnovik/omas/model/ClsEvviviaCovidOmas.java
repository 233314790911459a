/*
 * Holds one record of seven String fields that Gson can read from or write to JSON, each bound by
 * @SerializedName to a fixed key, with getters and setters that only return or assign the public
 * field. Because the fields are public, callers may skip the accessors entirely, and both routes
 * see the same value.
 */
package com.calnovik.omas.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClsEvviviaCovidOmas {

    @SerializedName("created_date")
    @Expose
    public String createdDate;
    @SerializedName("dstrct_code")
    @Expose
    public String dstrctCode;
    @SerializedName("nama")
    @Expose
    public String nama;
    @SerializedName("nrp")
    @Expose
    public String nrp;
    @SerializedName("paragraph")
    @Expose
    public String paragraph;
    @SerializedName("pid")
    @Expose
    public String pid;
    @SerializedName("title")
    @Expose
    public String title;

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDstrctCode() {
        return dstrctCode;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getParagraph() {
        return paragraph;
    }

    public String getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDstrctCode(String dstrctCode) {
        this.dstrctCode = dstrctCode;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setParagraph(String paragraph) {
        this.paragraph = paragraph;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
