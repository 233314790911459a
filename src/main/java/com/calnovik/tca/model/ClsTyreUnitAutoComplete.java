package com.calnovik.tca.model;

import java.util.List;

/**
 * The reply of ServiceTCA/getTyreUnit: the district's unit numbers.
 */
public class ClsTyreUnitAutoComplete {
    public boolean status;
    public String remarks;
    public List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
