package com.calnovik.general.jiep.zaldara.model;

/**
 * Reply listing the spareparts available.
 */
public class ClsZALDARAPartReturn {
    public boolean status;

    public boolean isStatus() {
        return status;
    }
}
