/*
 * Holds one finding entry as a code and a description, which Gson maps to and from the JSON keys
 * code_finding and desc_finding, with unchecked getters and setters.
 */
package com.calnovik.tsrmobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClsFinding {
    @SerializedName("code_finding")
    @Expose
    public String codeFinding;
    @SerializedName("desc_finding")
    @Expose
    public String descFinding;

    public String getCodeFinding() {
        return codeFinding;
    }

    public String getDescFinding() {
        return descFinding;
    }

    public void setCodeFinding(String codeFinding) {
        this.codeFinding = codeFinding;
    }

    public void setDescFinding(String descFinding) {
        this.descFinding = descFinding;
    }
}
