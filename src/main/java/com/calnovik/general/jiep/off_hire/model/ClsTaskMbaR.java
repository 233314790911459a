/*
 * Wraps a list of ClsTaskMba records with a status flag and remarks; status starts false, data
 * starts null, and getData returns the held list itself, not a copy.
 */
package com.calnovik.general.jiep.off_hire.model;

import java.util.List;

public class ClsTaskMbaR {
    public boolean status;
    public String remarks;
    public List<ClsTaskMba> data;

    public List<ClsTaskMba> getData() {
        return data;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(List<ClsTaskMba> data) {
        this.data = data;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
