package com.calnovik.general.jiep.mon_unit_standby.model;

import java.util.List;

/**
 * One page of the standby-unit master list.
 */
public class ClsGetListUnitStandby {
    public boolean status;
    public List<ClsListUnitStandby> data;

    public boolean getStatus() {
        return status;
    }

    public List<ClsListUnitStandby> getData() {
        return data;
    }
}
