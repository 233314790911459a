/*
 * Carries a status flag, remarks, a list of district codes and three int quantities, qty_progress,
 * qty_rfu and qty_yard, each as a public field with accessors.
 */
package com.calnovik.onepama.jiep.distro.model;

import java.util.List;

public class ClsQtyTrackingTyre {
    public boolean status;
    /**
     * A list, so one object can cover several district codes; it is null until set.
     */
    public List<String> district_code;
    /**
     * The three counts are separate ints that default to 0, and no total is derived from them
     * here.
     */
    public int qty_progress,qty_rfu,qty_yard;
    public String remarks;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<String> getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(List<String> district_code) {
        this.district_code = district_code;
    }

    public int getQty_progress() {
        return qty_progress;
    }

    public void setQty_progress(int qty_progress) {
        this.qty_progress = qty_progress;
    }

    public int getQty_rfu() {
        return qty_rfu;
    }

    public void setQty_rfu(int qty_rfu) {
        this.qty_rfu = qty_rfu;
    }

    public int getQty_yard() {
        return qty_yard;
    }

    public void setQty_yard(int qty_yard) {
        this.qty_yard = qty_yard;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
