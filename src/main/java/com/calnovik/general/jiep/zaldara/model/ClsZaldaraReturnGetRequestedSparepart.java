package com.calnovik.general.jiep.zaldara.model;

import java.util.List;

/**
 * Reply listing requested spareparts.
 */
public class ClsZaldaraReturnGetRequestedSparepart {
    public boolean status;
    public String remarks;
    public List<ClsZaldaraGetRequestedSparepart> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsZaldaraGetRequestedSparepart> getData() {
        return data;
    }
}
