/*
 * Holds one operation entry as a code and a description, which Gson maps to and from the JSON keys
 * code_operation and desc_operation. Both stay null when their key is absent.
 */
package com.calnovik.tsrmobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClsOperation {

    @SerializedName("code_operation")
    @Expose
    public String codeOperation;
    @SerializedName("desc_operation")
    @Expose
    public String descOperation;

    public String getCodeOperation() {
        return codeOperation;
    }

    public String getDescOperation() {
        return descOperation;
    }

    public void setCodeOperation(String codeOperation) {
        this.codeOperation = codeOperation;
    }

    public void setDescOperation(String descOperation) {
        this.descOperation = descOperation;
    }
}
