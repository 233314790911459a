package com.calnovik.general.jiep.zaldara.model;

/**
 * Reply listing the complaint types.
 */
public class ClsZaldaraReturnGetComplainType {
    public boolean status;

    public boolean isStatus() {
        return status;
    }
}
