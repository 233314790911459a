package com.calnovik.ocel_lsp.model;

import java.util.List;

/** Proposed candidates with complete and incomplete personal data. */
public class ClsGet_status_usulan_personaldataReturn {
    public boolean status;
    public String remarks;
    public int j_lengkap, j_tlengkap;
    public List<ClsApprovalKandidat> dt_lengkap, dt_tlengkap;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getJ_lengkap() {
        return j_lengkap;
    }

    public int getJ_tlengkap() {
        return j_tlengkap;
    }

    public List<ClsApprovalKandidat> getDt_lengkap() {
        return dt_lengkap;
    }

    public List<ClsApprovalKandidat> getDt_tlengkap() {
        return dt_tlengkap;
    }
}
