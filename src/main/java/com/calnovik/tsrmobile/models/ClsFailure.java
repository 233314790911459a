/*
 * Holds one failure entry as a code and a description, which Gson maps to and from the JSON keys
 * code_failure and desc_failure, with unchecked getters and setters.
 */
package com.calnovik.tsrmobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClsFailure {

    @SerializedName("code_failure")
    @Expose
    public String codeFailure;
    @SerializedName("desc_failure")
    @Expose
    public String descFailure;

    public String getCodeFailure() {
        return codeFailure;
    }

    public String getDescFailure() {
        return descFailure;
    }

    public void setCodeFailure(String codeFailure) {
        this.codeFailure = codeFailure;
    }

    public void setDescFailure(String descFailure) {
        this.descFailure = descFailure;
    }
}
