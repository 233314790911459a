package com.calnovik.general.jiep.zaldara.model;

/**
 * Reply of the validation of requested spareparts.
 */
public class ClsZaldaraReturnPostValidateRqs {
    public boolean r_status;
    public String remark;

    public boolean isR_status() {
        return r_status;
    }

    public String getRemark() {
        return remark;
    }
}
