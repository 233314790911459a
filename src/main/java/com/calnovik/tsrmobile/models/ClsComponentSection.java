/*
 * Holds one component section as three Strings (a component code, a section code and a
 * description), each of which Gson maps to the JSON key named in its annotation. Gson leaves a
 * field null when its key is missing.
 */
package com.calnovik.tsrmobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClsComponentSection {

    /**
     * Uses the same comp_code key as ClsComponent.codeComponent, so both fields receive whatever
     * text the JSON holds under that name.
     */
    @SerializedName("comp_code")
    @Expose
    public String codeComponent;
    /**
     * The section's own code comes from compsect, not from comp_code, so the two codes in one
     * object can differ.
     */
    @SerializedName("compsect")
    @Expose
    public String codeComponentSection;
    @SerializedName("compsect_desc")
    @Expose
    public String descComponentSection;

    public String getCodeComponent() {
        return codeComponent;
    }

    public String getCodeComponentSection() {
        return codeComponentSection;
    }

    public String getDescComponentSection() {
        return descComponentSection;
    }

    public void setCodeComponent(String codeComponent) {
        this.codeComponent = codeComponent;
    }

    public void setCodeComponentSection(String codeComponentSection) {
        this.codeComponentSection = codeComponentSection;
    }

    public void setDescComponentSection(String descComponentSection) {
        this.descComponentSection = descComponentSection;
    }
}
