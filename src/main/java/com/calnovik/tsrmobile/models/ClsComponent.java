/*
 * Holds one component as a code and a description, which Gson maps to and from the JSON keys
 * comp_code and comp_desc.
 */
package com.calnovik.tsrmobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClsComponent {

    /**
     * ClsComponentSection and ClsSubComponent also read the comp_code key, so all three classes
     * take this value from the same JSON name.
     */
    @SerializedName("comp_code")
    @Expose
    public String codeComponent;
    @SerializedName("comp_desc")
    @Expose
    public String descComponent;

    public String getCodeComponent() {
        return codeComponent;
    }

    public String getDescComponent() {
        return descComponent;
    }

    public void setCodeComponent(String codeComponent) {
        this.codeComponent = codeComponent;
    }

    public void setDescComponent(String descComponent) {
        this.descComponent = descComponent;
    }
}
