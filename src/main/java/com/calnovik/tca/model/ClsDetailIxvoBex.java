package com.calnovik.tca.model;

import java.util.List;
import com.calnovik.onepama.table.tca.Tbl_r_info_tyre_check;

/**
 * The reply of ServiceTCA/getTyreDetailCheck: the district's tyre check rows.
 */
public class ClsDetailIxvoBex {
    public boolean status;
    public String remarks;
    public int count;
    public List<Tbl_r_info_tyre_check> data;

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

    public List<Tbl_r_info_tyre_check> getData() {
        return data;
    }

    public void setData(List<Tbl_r_info_tyre_check> data) {
        this.data = data;
    }
}
