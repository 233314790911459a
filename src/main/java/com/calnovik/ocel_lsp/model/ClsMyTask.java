package com.calnovik.ocel_lsp.model;

/** A task of the user in the LSP module. */
public class ClsMyTask {
    public String judul_skema, plan_jadwal, approve_date, remark;

    public String getJudul_skema() {
        return judul_skema;
    }

    public String getPlan_jadwal() {
        return plan_jadwal;
    }

    public String getApprove_date() {
        return approve_date;
    }

    public String getRemark() {
        return remark;
    }
}
