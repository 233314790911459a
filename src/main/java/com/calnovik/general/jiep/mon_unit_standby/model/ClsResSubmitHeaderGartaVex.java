/*
 * Holds a status flag, remarks text and a list of ClsCheckListUnitStandby detail lines;
 * list_detail has a getter but no setter.
 */
package com.calnovik.general.jiep.mon_unit_standby.model;

import java.util.List;

public class ClsResSubmitHeaderGartaVex {
    public String remarks;
    public boolean status;
    public List<ClsCheckListUnitStandby> list_detail;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<ClsCheckListUnitStandby> getList_detail() {
        return list_detail;
    }
}
