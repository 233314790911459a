package com.calnovik.general.jiep.zaldara.model;

/**
 * Plain reply of the ZALDARA calls: status and remarks.
 */
public class ClsZaldaraReturnValue {
    public boolean status;
    public String remarks;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }
}
