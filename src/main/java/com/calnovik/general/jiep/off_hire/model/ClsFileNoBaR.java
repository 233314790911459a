/*
 * Wraps a list of ClsFileNoBa rows with a status flag and remarks; status starts false and data
 * null until set, and getData returns the list itself rather than a copy.
 */
package com.calnovik.general.jiep.off_hire.model;

import java.util.List;

public class ClsFileNoBaR {
    public boolean status;
    public String remarks;
    public List<ClsFileNoBa> data;


    public List<ClsFileNoBa> getData() {
        return data;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(List<ClsFileNoBa> data) {
        this.data = data;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
