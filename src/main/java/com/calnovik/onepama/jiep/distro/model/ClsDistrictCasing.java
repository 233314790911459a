/*
 * Wraps a ClsStockCasing named plan and a ClsStockCasingData named data with a remarks string and
 * a status flag. Each accessor reads or writes its public field directly, and status stays false
 * until it is set.
 */
package com.calnovik.onepama.jiep.distro.model;

public class ClsDistrictCasing {
    public ClsStockCasing plan;
    public ClsStockCasingData data;
    public String  remarks;
    public boolean status;

    public ClsStockCasingData getData() {
        return data;
    }

    public ClsStockCasing getPlan() {
        return plan;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(ClsStockCasingData data) {
        this.data = data;
    }

    public void setPlan(ClsStockCasing plan) {
        this.plan = plan;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
