package com.calnovik.general.jiep.zaldara.model;

import java.util.List;

/**
 * Reply listing the complaint types.
 */
public class ClsZaldaraReturnGetComplainType {
    public boolean status;
    public List<ClsZaldaraGetComplainType> data;

    public boolean isStatus() {
        return status;
    }

    public List<ClsZaldaraGetComplainType> getData() {
        return data;
    }
}
