/*
 * Holds a response as a status flag, remarks text, a count and a list of
 * ClsZALDARATechnicianBreakdownList rows. Unlike ClsMainMenuReturn, it does not extend
 * ClsReturnValue and declares its own status fields.
 */
package com.calnovik.general.jiep.zaldara.model;

import java.util.List;

public class ClsZaldaraReturnTechnician {
    public boolean status;
    public String remarks;
    /**
     * Set on its own; setData does not update it, so it can differ from data.size().
     */
    public int count;
    public List<ClsZALDARATechnicianBreakdownList> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ClsZALDARATechnicianBreakdownList> getData() {
        return data;
    }

    public void setData(List<ClsZALDARATechnicianBreakdownList> data) {
        this.data = data;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
