package com.calnovik.general.jiep.mon_unit_standby.model;

/**
 * The documentation header of one standby unit.
 */
public class ClsGetSingleHeaderUnitStandby {
    public boolean status;
    public ClsListGartaVex data;

    public boolean getStatus() {
        return status;
    }

    public ClsListGartaVex getData() {
        return data;
    }
}
