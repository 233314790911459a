/*
 * Holds one response: a list of ClsSummaryGartaVex records and a boolean status, both public
 * fields that plain getters and setters only read or assign.
 */
package com.calnovik.general.jiep.mon_unit_standby.model;

import java.util.List;

public class ClsResSummaryGartaVex {
    public List<ClsSummaryGartaVex> data;
    public boolean status;

    public List<ClsSummaryGartaVex> getData() {
        return data;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(List<ClsSummaryGartaVex> data) {
        this.data = data;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
