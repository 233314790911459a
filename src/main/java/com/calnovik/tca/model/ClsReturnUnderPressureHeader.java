package com.calnovik.tca.model;

import java.util.List;

/**
 * The reply of ServiceTCA/getUnderPressureHeader (count = units).
 */
public class ClsReturnUnderPressureHeader {
    public boolean status;
    public String remarks;
    public int count;
    public List<ClsUnderPressureHeader> data;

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

    public List<ClsUnderPressureHeader> getData() {
        return data;
    }

    public void setData(List<ClsUnderPressureHeader> data) {
        this.data = data;
    }
}
