/*
 * Holds one received detail line, with a quantity, serial number, waybill number and receive
 * status tied to a request id. An inner wrapper joins a list of these lines with the
 * ClsProposalRequest they belong to, a status flag and remarks. The classes only store values and
 * accept nulls. Nothing checks that each line's pid_request matches the wrapper's request, so
 * keeping them consistent is up to the caller.
 */
package com.calnovik.general.jiep.distro.model;

import java.util.List;

public class ClsReceiveDetailProposal {
    public String pid;
    public String pid_request;
    /**
     * qty and status_received default to 0, and any int is accepted, negative values included.
     */
    public int qty;
    public String serial_number;
    public int status_received;
    public String waybill_number;

    public String getPid() {
        return pid;
    }
    public String getPid_request() {
        return pid_request;
    }
    public int getQty() {
        return qty;
    }
    public String getSerial_number() {
        return serial_number;
    }
    public int getStatus_received() {
        return status_received;
    }
    public String getWaybill_number() {
        return waybill_number;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
    public void setPid_request(String pid_request) {
        this.pid_request = pid_request;
    }
    public void setQty(int qty) {
        this.qty = qty;
    }
    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }
    public void setStatus_received(int status_received) {
        this.status_received = status_received;
    }
    public void setWaybill_number(String waybill_number) {
        this.waybill_number = waybill_number;
    }

    /**
     * As a non-static inner class, creating it with new requires an enclosing
     * ClsReceiveDetailProposal instance.
     */
    public class ClsReceiveDetailProposalR {
        public List<ClsReceiveDetailProposal> qty_detail;
        public String remarks;
        /**
         * Holds a reference to the request object, so changes made to it elsewhere appear here
         * too.
         */
        public ClsProposalRequest request;
        public boolean status;

        public List<ClsReceiveDetailProposal> getQty_detail() {
            return qty_detail;
        }
        public String getRemarks() {
            return remarks;
        }
        public ClsProposalRequest getRequest() {
            return request;
        }
        public boolean isStatus() {
            return status;
        }

        public void setQty_detail(List<ClsReceiveDetailProposal> qty_detail) {
            this.qty_detail = qty_detail;
        }
        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
        public void setRequest(ClsProposalRequest request) {
            this.request = request;
        }
        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
