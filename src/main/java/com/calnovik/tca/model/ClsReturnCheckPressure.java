package com.calnovik.tca.model;

import java.util.List;
import com.calnovik.onepama.table.tca.tbl_vw_check_pressure_all;

/**
 * The reply of ServiceTCA/getCheckPressure: the district's tyres due for a pressure check (count = units).
 */
public class ClsReturnCheckPressure {
    public boolean status;
    public String remarks;
    public int count;
    public List<tbl_vw_check_pressure_all> data;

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

    public List<tbl_vw_check_pressure_all> getData() {
        return data;
    }

    public void setData(List<tbl_vw_check_pressure_all> data) {
        this.data = data;
    }
}
