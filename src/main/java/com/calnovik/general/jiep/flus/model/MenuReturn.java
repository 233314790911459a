package com.calnovik.general.jiep.flus.model;

import java.util.List;

/**
 * Wraps a list of Menu entries with error and remark text, a status flag and a total count.
 */
public class MenuReturn {
    public List<Menu> data;
    public String error;
    public String remark;
    public boolean status;
    /**
     * Stored separately from data; nothing here keeps it equal to data.size(), and it defaults to
     * 0.
     */
    public int total;

    /**
     * Returns the held list itself, which stays null until it is set.
     */
    public List<Menu> getData() {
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

    public void setData(List<Menu> data) {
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
