/*
 * Holds one reason entry as a code and a description, which Gson maps to and from the JSON keys
 * code_reason and desc_reason, with unchecked setters.
 */
package com.calnovik.tsrmobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClsReason {
    @SerializedName("code_reason")
    @Expose
    public String codeReason;
    @SerializedName("desc_reason")
    @Expose
    public String descReason;

    public String getCodeReason() {
        return codeReason;
    }

    public String getDescReason() {
        return descReason;
    }

    public void setCodeReason(String codeReason) {
        this.codeReason = codeReason;
    }

    public void setDescReason(String descReason) {
        this.descReason = descReason;
    }
}
