package com.calnovik.syvoro.model;

/**
 * The pack meal service's plain answer (SubmitSyvoroNew): status and the server's remarks; the
 * list answers of the service carry the same two fields.
 */
public class BaseReturn {
    public boolean status;
    public String remarks;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }
}
