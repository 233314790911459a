package com.calnovik.general.jiep.flus.model;

import java.util.List;

/**
 * Wraps a list of Tasklist rows with error and remark text, a status flag and a total, the same
 * shape as MenuReturn.
 */
public class TastlistReturn {
    public List<Tasklist> data;
    public String error;
    public String remark;
    public boolean status;
    /**
     * Not derived from data; for example, a total of 5 can sit next to a list of 2, and it
     * defaults to 0.
     */
    public int total;

    /**
     * Returns the held list itself, so changes made by callers show up in this object.
     */
    public List<Tasklist> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getRemark() {
        return remark;
    }

    public boolean getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<Tasklist> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
