/*
 * Gson-mapped signature record with the same keys as ClsEvvivia.data_evvivia. @SerializedName maps
 * the snake_case JSON keys onto the camelCase fields. @Expose marks every field for a Gson
 * instance that excludes fields without that annotation.
 */
package com.calnovik.general.jiep.evvivia_dalvavia.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataEvvivia {

    @SerializedName("pid")
    @Expose
    public String pid;
    @SerializedName("dstrct_code")
    @Expose
    public String dstrctCode;
    @SerializedName("nama")
    @Expose
    public String nama;
    @SerializedName("nrp")
    @Expose
    public String nrp;
    @SerializedName("created_date")
    @Expose
    public String createdDate;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDstrctCode() {
        return dstrctCode;
    }

    public void setDstrctCode(String dstrctCode) {
        this.dstrctCode = dstrctCode;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
