package com.calnovik.general.jiep.mon_unit_standby.model;

import java.util.List;

/**
 * Reply of the standby-unit history header: the documentation headers the user recorded.
 */
public class ClsGetGartaVex {
    public boolean status;
    public String remarks;
    public List<ClsListGartaVex> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsListGartaVex> getData() {
        return data;
    }
}
