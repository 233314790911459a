package com.calnovik.general.jiep.zaldara.model;

/**
 * Reply listing the spareparts a technician took.
 */
public class ClsZaldaraReturnGetTakenSparepart {
    public boolean status;

    public boolean isStatus() {
        return status;
    }
}
