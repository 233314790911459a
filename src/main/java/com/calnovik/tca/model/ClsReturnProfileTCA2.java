package com.calnovik.tca.model;

import java.util.List;

/**
 * The reply of ServiceTCA/getProfileTCA2: the user's TCA profiles, one per district.
 */
public class ClsReturnProfileTCA2 {
    public boolean status;
    public String remarks;
    public List<ClsProfileTCA> data;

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

    public List<ClsProfileTCA> getData() {
        return data;
    }

    public void setData(List<ClsProfileTCA> data) {
        this.data = data;
    }
}
