package com.calnovik.tca.model;

/**
 * The reply of the ServiceTCA sync calls (backlog, period end, pressure): status and the server's remarks.
 */
public class ClsBacklogTyre {
    public boolean status;
    public String remarks;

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
}
