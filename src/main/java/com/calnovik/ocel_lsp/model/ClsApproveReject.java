package com.calnovik.ocel_lsp.model;

/** An approval or refusal of proposed candidates. */
public class ClsApproveReject {
    public String pid_usulan, remarks;
    public boolean is_approve;

    public String getPid_usulan() {
        return pid_usulan;
    }

    public boolean isIs_approve() {
        return is_approve;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setPid_usulan(String pid_usulan) {
        this.pid_usulan = pid_usulan;
    }

    public void setIs_approve(boolean is_approve) {
        this.is_approve = is_approve;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
