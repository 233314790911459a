/*
 * Reply of InterfaceTCA.getPeriodEndInMonth, carrying a status flag, remarks text, a count and the
 * tbl_vw_period_end rows.
 */
package com.calnovik.tca.model;

import com.calnovik.onepama.table.tca.tbl_vw_period_end;

import java.util.List;

public class ClsReturnPeriodEnd {
    public boolean status;

    public String remarks;

    /**
     * count is stored as received and is not tied to data.size(), so the two can disagree. data is
     * null when the reply has no data key.
     */
    public int count;

    public List<tbl_vw_period_end> data;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<tbl_vw_period_end> getData() {
        return data;
    }

    public void setData(List<tbl_vw_period_end> data) {
        this.data = data;
    }
}
