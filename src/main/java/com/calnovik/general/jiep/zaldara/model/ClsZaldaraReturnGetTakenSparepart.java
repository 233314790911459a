package com.calnovik.general.jiep.zaldara.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply listing the spareparts a technician took (ZaldaraApi.getTakenSpareparts, get_taken_sparepart): status, the
 * server's remarks and the parts (ValidatedSparepartFragment's rows).
 */
public class ClsZaldaraReturnGetTakenSparepart {
    public boolean status;
    public String remarks;
    public List<ClsZaldaraGetTakenSparepart> data = new ArrayList<>();

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsZaldaraGetTakenSparepart> getData() {
        return data;
    }
}
