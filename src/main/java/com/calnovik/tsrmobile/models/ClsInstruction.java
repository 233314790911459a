/*
 * Holds one instruction entry as a code and a description, which Gson maps to and from the JSON
 * keys code_instruction and desc_instruction. Both stay null when their key is absent.
 */
package com.calnovik.tsrmobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClsInstruction {

    @SerializedName("code_instruction")
    @Expose
    public String codeInstruction;
    @SerializedName("desc_instruction")
    @Expose
    public String descInstruction;

    public String getCodeInstruction() {
        return codeInstruction;
    }

    public String getDescInstruction() {
        return descInstruction;
    }

    public void setCodeInstruction(String codeInstruction) {
        this.codeInstruction = codeInstruction;
    }

    public void setDescInstruction(String descInstruction) {
        this.descInstruction = descInstruction;
    }
}
