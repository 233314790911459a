package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The candidates waiting for approval. */
public class ClsGetWaitingCandidateReturn {
    public boolean status;
    public String remarks;
    public int count;
    public List<ClsApprovalKandidat> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getCount() {
        return count;
    }

    public List<ClsApprovalKandidat> getData() {
        return data;
    }
}
