/*
 * Pairs one ClsProposalRequest with a list of ClsProposalDetail rows under the names request and
 * request_detail; the setter stores the given list and the getter returns that same list, so edits
 * through either are shared.
 */
package com.calnovik.general.jiep.distro.model;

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
