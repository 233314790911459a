package com.calnovik.general.jiep.moving.model;

/**
 * Result of a training-module submit: whether it was accepted, the document number given and the
 * server's remarks.
 */
public class ClsResultPelatihan {
    public boolean status;
    public String no_document;
    public String remarks;

    public boolean isStatus() {
        return status;
    }

    public String getNo_document() {
        return no_document;
    }

    public String getRemarks() {
        return remarks;
    }
}
