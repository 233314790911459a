/*
 * Carries one server reply: a success flag, remarks, a count and a list of ClsZALDARAPart items,
 * the same shape as ClsBemmReturnGetAvailableSparepart, with a getter and setter for each public
 * field.
 */
package com.calnovik.general.jiep.zaldara.model;

import java.util.List;

public class ClsZALDARASubmitPreparedPartReturn {

    public boolean status;
    public String remarks;
    public int count;
    public List<ClsZALDARAPart> data;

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

    public List<ClsZALDARAPart> getData() {
        return data;
    }

    public void setData(List<ClsZALDARAPart> data) {
        this.data = data;
    }
}
