package com.calnovik.tca.model;

import java.util.List;
import com.calnovik.onepama.table.tca.tbl_vw_mobile_tyre_list;

/**
 * The reply of ServiceTCA/getTyreList: the district's tyre list.
 */
public class ClsReturnGetTyreList {
    public boolean status;
    public String remarks;
    public int count;
    public List<tbl_vw_mobile_tyre_list> data;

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

    public List<tbl_vw_mobile_tyre_list> getData() {
        return data;
    }

    public void setData(List<tbl_vw_mobile_tyre_list> data) {
        this.data = data;
    }
}
