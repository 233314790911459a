/*
 * Holds one symptom entry that Gson fills from JSON by the exact key in each @SerializedName; the
 * getters and setters only read and write the same public fields.
 */
package com.calnovik.tsrmobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClsSymptom {

    @SerializedName("sympprob")
    @Expose
    public String codeSymptom;
    @SerializedName("sympprob_desc")
    @Expose
    public String descSymptom;
    /**
     * The key here is comp_code, while ClsUnitComponent uses component_code, so the two strings
     * cannot stand in for each other when parsing.
     */
    @SerializedName("comp_code")
    @Expose
    public String codeComponent;

    public String getCodeComponent() {
        return codeComponent;
    }

    /**
     * Returns whatever sympprob held in the JSON, or null when that key was absent.
     */
    public String getCodeSymptom() {
        return codeSymptom;
    }

    public String getDescSymptom() {
        return descSymptom;
    }

    public void setCodeComponent(String codeComponent) {
        this.codeComponent = codeComponent;
    }

    public void setCodeSymptom(String codeSymptom) {
        this.codeSymptom = codeSymptom;
    }

    public void setDescSymptom(String descSymptom) {
        this.descSymptom = descSymptom;
    }
}
