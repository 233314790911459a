/*
 * Reply of InterfaceTCA.getTemuanKerusakan, holding ClsTblKerusakan rows in data beside a status
 * flag, remarks and a count.
 */
package com.calnovik.tca.model;

import java.util.List;

public class ClsReturnTblKerusakan {
    public boolean status;

    public String remarks;

    /**
     * count and data are filled independently, so loop with data.size() rather than count, and
     * check data for null first.
     */
    public int count;

    public List<ClsTblKerusakan> data;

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

    public List<ClsTblKerusakan> getData() {
        return data;
    }

    public void setData(List<ClsTblKerusakan> data) {
        this.data = data;
    }
}
