package com.calnovik.tca.model;

import java.util.List;

/**
 * The reply of ServiceTCA/getOpenBacklog.
 */
public class ClsReturnOpenBacklog {
    public boolean status;
    public String remarks;
    public int count;
    public List<ClsOpenBacklog> data;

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

    public List<ClsOpenBacklog> getData() {
        return data;
    }

    public void setData(List<ClsOpenBacklog> data) {
        this.data = data;
    }
}
