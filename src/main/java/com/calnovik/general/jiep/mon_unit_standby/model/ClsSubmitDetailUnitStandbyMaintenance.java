/*
 * Follows the same header-plus-rows layout as ClsSubmitDetailUnitStandby, but uses
 * ClsListGartaVexMaintenance and ClsCheckListUnitStandbyMaintenance, the types
 * ClsResUnitStandbyDetail holds in dataHeader and data.
 */
package com.calnovik.general.jiep.mon_unit_standby.model;

import java.util.List;

public class ClsSubmitDetailUnitStandbyMaintenance {
    public ClsListGartaVexMaintenance header;
    public List<ClsCheckListUnitStandbyMaintenance> detail;

    // getter
    public ClsListGartaVexMaintenance getHeader() {
        return header;
    }
    public List<ClsCheckListUnitStandbyMaintenance> getDetail() {
        return detail;
    }

    // setter
    public void setHeader(ClsListGartaVexMaintenance header) {
        this.header = header;
    }
    /**
     * Stores the passed list itself rather than a copy, with no null check.
     */
    public void setDetail(List<ClsCheckListUnitStandbyMaintenance> detail) {
        this.detail = detail;
    }
}
