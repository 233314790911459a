/*
 * Pairs a status flag with a list of ClsListGartaVexMaintenance entries; nothing here gives data a
 * default, so it stays null until set.
 */
package com.calnovik.general.jiep.mon_unit_standby.model;

import java.util.List;

public class ClsGetGartaVexMaintenance {
    public boolean status;
    public List<ClsListGartaVexMaintenance> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<ClsListGartaVexMaintenance> getData() {
        return data;
    }

    public void setData(List<ClsListGartaVexMaintenance> data) {
        this.data = data;
    }
}
