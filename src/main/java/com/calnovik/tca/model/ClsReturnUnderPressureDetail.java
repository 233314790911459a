package com.calnovik.tca.model;

import java.util.List;

/**
 * The reply of ServiceTCA/getUnderPressureDetail2: the unit's tyres.
 */
public class ClsReturnUnderPressureDetail {
    public boolean status;
    public String remarks;
    public int count;
    public List<ClsUnderPressureDetail> data;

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

    public List<ClsUnderPressureDetail> getData() {
        return data;
    }

    public void setData(List<ClsUnderPressureDetail> data) {
        this.data = data;
    }
}
