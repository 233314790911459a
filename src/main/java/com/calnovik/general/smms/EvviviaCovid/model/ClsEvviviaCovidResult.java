package com.calnovik.general.smms.EvviviaCovid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope returned around a single ClsEvviviaCovid; data may be absent, so check status and null
 * before reading it.
 */
public class ClsEvviviaCovidResult {

    /**
     * Boxed Boolean, so it is null when the key is missing; unboxing it directly would throw.
     */
    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("remark")
    @Expose
    public String remark;
    @SerializedName("data")
    @Expose
    public ClsEvviviaCovid data;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ClsEvviviaCovid getData() {
        return data;
    }

    public void setData(ClsEvviviaCovid data) {
        this.data = data;
    }

}
