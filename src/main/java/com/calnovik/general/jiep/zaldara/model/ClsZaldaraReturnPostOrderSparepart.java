package com.calnovik.general.jiep.zaldara.model;

/**
 * Reply of a sparepart order.
 */
public class ClsZaldaraReturnPostOrderSparepart {
    public boolean r_status;
    public String remark;

    public boolean isR_status() {
        return r_status;
    }

    public String getRemark() {
        return remark;
    }
}
