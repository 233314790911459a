/*
 * Gson-mapped wrapper that pairs a status with one DataEvvivia record. status is a boxed Boolean,
 * so it stays null when the key is absent from the JSON.
 */
package com.calnovik.general.jiep.evvivia_dalvavia.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReturnDataEvvivia {

    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("data")
    @Expose
    public DataEvvivia data;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public DataEvvivia getData() {
        return data;
    }

    public void setData(DataEvvivia data) {
        this.data = data;
    }

}
