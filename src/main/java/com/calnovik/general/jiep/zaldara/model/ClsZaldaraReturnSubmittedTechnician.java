package com.calnovik.general.jiep.zaldara.model;

/**
 * Reply listing technicians' submitted spareparts.
 */
public class ClsZaldaraReturnSubmittedTechnician {
    public boolean status;

    public boolean isStatus() {
        return status;
    }
}
