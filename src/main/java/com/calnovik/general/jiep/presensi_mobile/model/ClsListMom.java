/*
 * Holds a status flag and a list of DataMom entries. The @SerializedName keys match the field
 * names, so renaming the Java fields leaves the JSON keys unchanged.
 */
package com.calnovik.general.jiep.presensi_mobile.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsListMom {
    @SerializedName("status")
    public boolean status;
    @SerializedName("data")
    public List<DataMom> data;
    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<DataMom> getData() {
        return data;
    }

    public void setData(List<DataMom> data) {
        this.data = data;
    }
}
