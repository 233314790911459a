package com.calnovik.general.jiep.zaldara.model;

/**
 * Reply listing the equipment a technician repaired.
 */
public class ClsZaldaraReturnGetRepairedEquipByTechnician {
    public boolean status;

    public boolean isStatus() {
        return status;
    }
}
