/*
 * Carries one server reply with a success flag, remarks, a count and, unlike the list-based
 * replies here, a single ClsPreparedData object as its data.
 */
package com.calnovik.general.jiep.zaldara.model;

public class ClsZALDARAPreparedDataReturn {

    public boolean status;
    public String remarks;
    public int count;
    /**
     * Null until it is set or filled in.
     */
    public ClsPreparedData data;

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

    public ClsPreparedData getData() {
        return data;
    }

    public void setData(ClsPreparedData data) {
        this.data = data;
    }

}
