package com.calnovik.general.jiep.zaldara.model;

/**
 * Reply of a sparepart replacement.
 */
public class ClsZaldaraReturnPostSpareparedReplacement {
    public boolean r_status;
    public String remark;

    public boolean isR_status() {
        return r_status;
    }
}
