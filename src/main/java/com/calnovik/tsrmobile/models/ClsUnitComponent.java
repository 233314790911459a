/*
 * Maps one component record from JSON by the exact @SerializedName keys, and the accessors only
 * read and write the public fields. Its four keys besides id_ticket appear with the same spelling
 * in ClsViewTsr, so the same JSON names fill both classes.
 */
package com.calnovik.tsrmobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClsUnitComponent {

    @SerializedName("id_ticket")
    @Expose
    public String idTicket;
    @SerializedName("code_component_section")
    @Expose
    public String codeComponentSection;
    /**
     * The key is component_code, while ClsSymptom names a component with comp_code; a payload
     * using one spelling leaves the other class's field null.
     */
    @SerializedName("component_code")
    @Expose
    public String componentCode;
    @SerializedName("sub_component")
    @Expose
    public String subComponent;
    /**
     * Kept as plain text; this class does not check it against any symptom list.
     */
    @SerializedName("symptom_problem")
    @Expose
    public String symptomProblem;

    public String getCodeComponentSection() {
        return codeComponentSection;
    }

    public String getComponentCode() {
        return componentCode;
    }

    public String getIdTicket() {
        return idTicket;
    }

    public String getSubComponent() {
        return subComponent;
    }

    public String getSymptomProblem() {
        return symptomProblem;
    }

    public void setCodeComponentSection(String codeComponentSection) {
        this.codeComponentSection = codeComponentSection;
    }

    public void setComponentCode(String componentCode) {
        this.componentCode = componentCode;
    }

    public void setIdTicket(String idTicket) {
        this.idTicket = idTicket;
    }

    public void setSubComponent(String subComponent) {
        this.subComponent = subComponent;
    }

    public void setSymptomProblem(String symptomProblem) {
        this.symptomProblem = symptomProblem;
    }
}
