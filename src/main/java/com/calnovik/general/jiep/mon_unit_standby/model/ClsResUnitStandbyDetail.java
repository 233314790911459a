/*
 * Packs one ClsListGartaVexMaintenance header, a list of ClsCheckListUnitStandbyMaintenance rows
 * and a boolean status into one response; the fields are public, so the accessors are optional.
 */
package com.calnovik.general.jiep.mon_unit_standby.model;

import java.util.List;

public class ClsResUnitStandbyDetail {
    public ClsListGartaVexMaintenance dataHeader;
    public List<ClsCheckListUnitStandbyMaintenance> data;
    public boolean status;

    public List<ClsCheckListUnitStandbyMaintenance> getData() {
        return data;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Stores the caller's list reference without copying or a null check, so later changes to that
     * list show through getData.
     */
    public void setData(List<ClsCheckListUnitStandbyMaintenance> data) {
        this.data = data;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public ClsListGartaVexMaintenance getDataHeader() {
        return dataHeader;
    }

    public void setDataHeader(ClsListGartaVexMaintenance dataHeader) {
        this.dataHeader = dataHeader;
    }
}
