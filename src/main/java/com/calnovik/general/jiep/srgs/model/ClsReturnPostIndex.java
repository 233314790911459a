package com.calnovik.general.jiep.srgs.model;

/**
 * Result of posting index answers.
 */
public class ClsReturnPostIndex {
    public boolean status;
    public String remarks;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }
}
