/*
 * Holds a status flag, remarks, a pid_header string and a list of
 * ClsCheckListUnitStandbyMaintenance detail lines. Unlike the non-maintenance result class, every
 * field here has both a getter and a setter, and the status getter is named isStatus.
 */
package com.calnovik.general.jiep.mon_unit_standby.model;

import java.util.List;

public class ClsResSubmitHeaderGartaVexMaintenance {
    public boolean status;
    /**
     * pid_header is a single string on the result, separate from the pid_header stored on each
     * detail line.
     */
    public String remarks, pid_header;
    public List<ClsCheckListUnitStandbyMaintenance> list_detail;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPid_header() {
        return pid_header;
    }

    public void setPid_header(String pid_header) {
        this.pid_header = pid_header;
    }

    public List<ClsCheckListUnitStandbyMaintenance> getList_detail() {
        return list_detail;
    }

    public void setList_detail(List<ClsCheckListUnitStandbyMaintenance> list_detail) {
        this.list_detail = list_detail;
    }
}
