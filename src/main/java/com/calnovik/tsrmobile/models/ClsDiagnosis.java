/*
 * Holds one diagnosis entry as a code and a description, which Gson maps to and from the JSON keys
 * code_diagnosis and desc_diagnosis. The setters store values unchecked.
 */
package com.calnovik.tsrmobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClsDiagnosis {

    @SerializedName("code_diagnosis")
    @Expose
    public String codeDiagnosis;
    @SerializedName("desc_diagnosis")
    @Expose
    public String descDiagnosis;

    public String getCodeDiagnosis() {
        return codeDiagnosis;
    }

    public String getDescDiagnosis() {
        return descDiagnosis;
    }

    public void setCodeDiagnosis(String codeDiagnosis) {
        this.codeDiagnosis = codeDiagnosis;
    }

    public void setDescDiagnosis(String descDiagnosis) {
        this.descDiagnosis = descDiagnosis;
    }
}
