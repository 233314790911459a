package com.calnovik.tca.model;

import java.util.List;
import com.calnovik.onepama.table.tca.tca_tbl_top_tread;

/**
 * The reply of ServiceTCA/getDataTopTread: the tyres at top tread.
 */
public class ClsReturnGetTopTread {
    public boolean status;
    public String remarks;
    public int count;
    public List<tca_tbl_top_tread> data;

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

    public List<tca_tbl_top_tread> getData() {
        return data;
    }

    public void setData(List<tca_tbl_top_tread> data) {
        this.data = data;
    }
}
