package com.calnovik.tsrmobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one row of the location reference list ("location" in ClsResult).
 */
public class ClsLocation {

    @SerializedName("code_location")
    @Expose
    public String codeLocation;
    @SerializedName("desc_location")
    @Expose
    public String descLocation;

    public String getCodeLocation() {
        return codeLocation;
    }

    public String getDescLocation() {
        return descLocation;
    }
}
