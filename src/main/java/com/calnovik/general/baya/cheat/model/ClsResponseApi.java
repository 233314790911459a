package com.calnovik.general.baya.cheat.model;

import h.k.d.u.c;

/**
 * Generic response wrapper. T gives the payload type, and each field carries a c annotation with
 * its key.
 */
public class ClsResponseApi<T> {

    @c("message")
    public String message;
    @c("status")
    public boolean status;
    @c("remark")
    public String remark;
    @c("data")
    public T data;

    public String getMessage() {
        return message;
    }
    /**
     * Primitive boolean, so a response without this key reads false.
     */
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
