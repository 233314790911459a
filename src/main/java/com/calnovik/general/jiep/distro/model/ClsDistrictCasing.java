/*
 * Groups one ClsStockCasingData, one ClsStockCasing plan, a remarks string and a status flag into
 * a single object; the fields are public, so the accessors do nothing beyond plain reads and
 * writes.
 */
package com.calnovik.general.jiep.distro.model;

public class ClsDistrictCasing {
    public ClsStockCasingData data;
    public ClsStockCasing plan;
    public String remarks;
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
