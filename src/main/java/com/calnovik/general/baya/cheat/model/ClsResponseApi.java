/*
 * Generic envelope for an API reply. Gson maps the JSON keys message, status, remark and data onto
 * these fields, and data takes whatever type T the caller supplies.
 */
package com.calnovik.general.baya.cheat.model;

import com.google.gson.annotations.SerializedName;

public class ClsResponseApi<T> {

    @SerializedName("message")
    public String message;
    @SerializedName("status")
    public boolean status;
    @SerializedName("remark")
    public String remark;
    @SerializedName("data")
    public T data;

    public String getMessage() {
        return message;
    }
    public boolean isStatus() {
        return status;
    }
    public String getRemark() {
        return remark;
    }
    public T getData() {
        return data;
    }
}
