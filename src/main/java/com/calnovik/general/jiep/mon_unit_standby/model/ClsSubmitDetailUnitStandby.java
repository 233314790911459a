/*
 * Pairs one ClsListGartaVex header with a list of ClsCheckListUnitStandby rows; the accessors only
 * read or assign the public fields.
 */
package com.calnovik.general.jiep.mon_unit_standby.model;

import java.util.List;

public class ClsSubmitDetailUnitStandby {
    public ClsListGartaVex header;
    public List<ClsCheckListUnitStandby> detail;

    // getter
    public ClsListGartaVex getHeader() {
        return header;
    }
    public List<ClsCheckListUnitStandby> getDetail() {
        return detail;
    }

    // setter
    public void setHeader(ClsListGartaVex header) {
        this.header = header;
    }
    /**
     * Keeps the given list by reference; null or an empty list is accepted unchanged.
     */
    public void setDetail(List<ClsCheckListUnitStandby> detail) {
        this.detail = detail;
    }
}
