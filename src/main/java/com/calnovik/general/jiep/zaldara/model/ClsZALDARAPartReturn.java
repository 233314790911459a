package com.calnovik.general.jiep.zaldara.model;

import java.util.List;

/**
 * Reply listing the spareparts available.
 */
public class ClsZALDARAPartReturn {
    public boolean status;

    public List<ClsZALDARAPart> data;

    public boolean isStatus() {
        return status;
    }

    public List<ClsZALDARAPart> getData() {
        return data;
    }
}
