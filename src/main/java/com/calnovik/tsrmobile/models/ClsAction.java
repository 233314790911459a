/*
 * Holds one action entry as a code and a description, which Gson maps to and from the JSON keys
 * code_action and desc_action; the setters store any value, null included, without checks.
 */
package com.calnovik.tsrmobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClsAction {

    @SerializedName("code_action")
    @Expose
    public String codeAction;
    @SerializedName("desc_action")
    @Expose
    public String descAction;

    public String getCodeAction() {
        return codeAction;
    }

    public String getDescAction() {
        return descAction;
    }

    public void setCodeAction(String codeAction) {
        this.codeAction = codeAction;
    }

    public void setDescAction(String descAction) {
        this.descAction = descAction;
    }
}
