/*
 * Holds a status, remarks and a ClsAddSch payload in dataAdd, with a getter and setter for each.
 */
package com.calnovik.general.jiep.transport.model;

public class ClsReturnSch {
    public String remarks;
    /**
     * Boxed Boolean: it starts null, and unboxing it in a condition before it is set throws a
     * NullPointerException.
     */
    public Boolean status;
    public ClsAddSch dataAdd;

    public ClsAddSch getDataAdd() {
        return dataAdd;
    }

    public String getRemarks() {
        return remarks;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setDataAdd(ClsAddSch dataAdd) {
        this.dataAdd = dataAdd;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
