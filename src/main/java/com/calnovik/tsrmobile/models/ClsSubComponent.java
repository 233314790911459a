/*
 * Holds one sub-component as three Strings (a component code, a sub-component code and a
 * description), each of which Gson maps to the JSON key in its annotation. Gson leaves a field
 * null when its key is absent.
 */
package com.calnovik.tsrmobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClsSubComponent {

    /**
     * Despite its name, this field is read from comp_code, the key that ClsComponent and
     * ClsComponentSection read into codeComponent, so it holds that component code and not a
     * compsect value.
     */
    @SerializedName("comp_code")
    @Expose
    public String codeComponentSection;
    @SerializedName("subcomp")
    @Expose
    public String codeSubComponent;
    @SerializedName("subcomp_desc")
    @Expose
    public String descSubComponent;

    public String getCodeComponentSection() {
        return codeComponentSection;
    }

    public String getCodeSubComponent() {
        return codeSubComponent;
    }

    public String getDescSubComponent() {
        return descSubComponent;
    }

    public void setCodeComponentSection(String codeComponentSection) {
        this.codeComponentSection = codeComponentSection;
    }

    public void setCodeSubComponent(String codeSubComponent) {
        this.codeSubComponent = codeSubComponent;
    }

    public void setDescSubComponent(String descSubComponent) {
        this.descSubComponent = descSubComponent;
    }
}
