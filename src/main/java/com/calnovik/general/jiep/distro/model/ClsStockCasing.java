/*
 * Holds per-district casing counts for repair, retread and toptread, plus a total, and an inner
 * wrapper carrying a list of these rows with a status flag and remarks. Each count is set on its
 * own, and total is not derived from the other three.
 */
package com.calnovik.general.jiep.distro.model;

import java.util.List;

public class ClsStockCasing {
    public String DISTRICT;
    public int REPAIR;
    public int RETREAD;
    public int TOPTREAD;
    /**
     * Nothing keeps total equal to REPAIR + RETREAD + TOPTREAD: after setREPAIR(2), setRETREAD(3)
     * and setTOPTREAD(1) with no setTotal call, getTotal still returns 0, not 6.
     */
    public int total;

    public String getDISTRICT() {
        return DISTRICT;
    }
    public int getREPAIR() {
        return REPAIR;
    }
    public int getRETREAD() {
        return RETREAD;
    }
    public int getTOPTREAD() {
        return TOPTREAD;
    }
    public int getTotal() {
        return total;
    }

    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }
    public void setREPAIR(int REPAIR) {
        this.REPAIR = REPAIR;
    }
    public void setRETREAD(int RETREAD) {
        this.RETREAD = RETREAD;
    }
    public void setTOPTREAD(int TOPTREAD) {
        this.TOPTREAD = TOPTREAD;
    }
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Non-static inner class, so new needs an enclosing ClsStockCasing instance, and data stays
     * null until setData is called.
     */
    public class ClsStockCasingR {
        public List<ClsStockCasing> data;
        public String remarks;
        public boolean status;

        public List<ClsStockCasing> getData() {
            return data;
        }
        public String getRemarks() {
            return remarks;
        }
        public boolean isStatus() {
            return status;
        }

        public void setData(List<ClsStockCasing> data) {
            this.data = data;
        }
        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
