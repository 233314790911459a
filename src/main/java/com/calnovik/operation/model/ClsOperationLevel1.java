/*
 * Groups five lists of ClsOperation, one for each key from data_pa to data_ua, into the response
 * of GetOperationLevel1. Each list is read separately through its own getter.
 */
package com.calnovik.operation.model;

import java.util.List;

public class ClsOperationLevel1 {
    /**
     * Each of these lists stays null until it is set, so callers must check a list before
     * iterating over it.
     */
    public List<ClsOperation> data_pa;
    public List<ClsOperation> data_coal;
    public List<ClsOperation> data_ob;
    public List<ClsOperation> data_sr;
    public List<ClsOperation> data_ua;

    public List<ClsOperation> getData_pa() {
        return data_pa;
    }

    public List<ClsOperation> getData_coal() {
        return data_coal;
    }

    public List<ClsOperation> getData_ob() {
        return data_ob;
    }

    public List<ClsOperation> getData_sr() {
        return data_sr;
    }

    public List<ClsOperation> getData_ua() {
        return data_ua;
    }

    public void setData_pa(List<ClsOperation> data_pa) {
        this.data_pa = data_pa;
    }

    public void setData_coal(List<ClsOperation> data_coal) {
        this.data_coal = data_coal;
    }

    public void setData_ob(List<ClsOperation> data_ob) {
        this.data_ob = data_ob;
    }

    public void setData_sr(List<ClsOperation> data_sr) {
        this.data_sr = data_sr;
    }

    public void setData_ua(List<ClsOperation> data_ua) {
        this.data_ua = data_ua;
    }
}
