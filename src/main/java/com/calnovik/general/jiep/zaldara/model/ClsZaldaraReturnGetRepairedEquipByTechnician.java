package com.calnovik.general.jiep.zaldara.model;

import java.util.List;

/**
 * Reply listing the equipment a technician repaired.
 */
public class ClsZaldaraReturnGetRepairedEquipByTechnician {
    public boolean status;

    public List<ClsZaldaraRepairDetail> data;

    public boolean isStatus() {
        return status;
    }

    public List<ClsZaldaraRepairDetail> getData() {
        return data;
    }
}
