/*
 * Wraps a list of ClsPlanIbs rows with a status flag and remarks text; status starts false, data
 * starts null, and getData hands back the stored list rather than a copy.
 */
package com.calnovik.general.jiep.off_hire.model;

import java.util.List;

public class ClsPlanIbsR {
    public boolean status;
    public String remarks;
    public List<ClsPlanIbs> data;

    public List<ClsPlanIbs> getData() {
        return data;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(List<ClsPlanIbs> data) {
        this.data = data;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
