package com.calnovik.general.jiep.zaldara.model;

import java.util.List;

/**
 * Reply of the validation of requested spareparts.
 */
public class ClsZaldaraReturnPostValidateRqs {
    public boolean r_status;
    public String remark;
    public List<ClsZaldaraGetRequestedSparepart> data;

    public boolean isR_status() {
        return r_status;
    }

    public String getRemark() {
        return remark;
    }

    public List<ClsZaldaraGetRequestedSparepart> getData() {
        return data;
    }
}
