/*
 * Maps a JSON reply with keys remarks, status and data onto fields through Gson annotations, where
 * data is a list of ClsJambangun entries.
 */
package com.calnovik.general.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsListJamBangun {
    @SerializedName("remarks")
    @Expose
    public String remarks;
    @SerializedName("status")
    @Expose
    public Boolean status;
    /**
     * Starts as null, so a reply without a data key leaves it null rather than an empty list;
     * check it before iterating.
     */
    @SerializedName("data")
    @Expose
    public List<ClsJambangun> data = null;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<ClsJambangun> getData() {
        return data;
    }

    public void setData(List<ClsJambangun> data) {
        this.data = data;
    }
}
