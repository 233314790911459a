/*
 * Bundles one ClsProposalRequest with a list of ClsProposalDetail entries. The setters store the
 * given objects as they are, so a null or empty list, or the caller's own list, passes through
 * unchanged.
 */
package com.calnovik.onepama.jiep.distro.model;

import java.util.List;

public class ClsInsertProposal {
    public ClsProposalRequest request;
    public List<ClsProposalDetail> request_detail;

    public ClsProposalRequest getRequest() {
        return request;
    }

    public List<ClsProposalDetail> getRequest_detail() {
        return request_detail;
    }

    public void setRequest(ClsProposalRequest request) {
        this.request = request;
    }

    public void setRequest_detail(List<ClsProposalDetail> request_detail) {
        this.request_detail = request_detail;
    }
}
