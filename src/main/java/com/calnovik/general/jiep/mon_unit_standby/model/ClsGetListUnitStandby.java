package com.calnovik.general.jiep.mon_unit_standby.model;

import java.util.List;

/**
 * One page of the standby-unit master list (page, page count, and the server's remarks when refused).
 */
public class ClsGetListUnitStandby {
    public boolean status;
    public String remarks;
    public int currentPage;
    public int totalPage;
    public List<ClsListUnitStandby> data;

    public String getRemarks() {
        return remarks;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public boolean getStatus() {
        return status;
    }

    public List<ClsListUnitStandby> getData() {
        return data;
    }
}
