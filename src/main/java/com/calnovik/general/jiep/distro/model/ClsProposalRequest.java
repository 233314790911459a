/*
 * Holds one proposal request record in plain public fields with getters and setters, plus an inner
 * wrapper, ProposalRequestR, that pairs a list of such records with a status flag and a remarks
 * string. No method checks or converts anything: each setter stores its argument as given, null
 * included, and each getter returns the field unchanged. Dates and identifiers are kept as
 * strings, so their format is whatever the caller supplies. Because the fields are public, code
 * may also read and write them directly without going through the accessors.
 */
package com.calnovik.general.jiep.distro.model;

import java.util.List;

/**
 * Until set, the int fields start at 0, waybill_complete at false and the strings at null, so a
 * stored 0 cannot be told apart from a count that was never set.
 */
public class ClsProposalRequest {
    public String district;
    public String last_modified;
    public int number;
    public String pid_request;
    public String receive_by;
    public String receive_date;
    public String request_by;
    public String request_date;
    public String request_number;
    public int status_request_id;
    public int submit;
    public int total;
    public boolean waybill_complete;

    public String getDistrict() {
        return district;
    }
    public String getLast_modified() {
        return last_modified;
    }
    public int getNumber() {
        return number;
    }
    public String getPid_request() {
        return pid_request;
    }
    public String getReceive_by() {
        return receive_by;
    }
    public String getReceive_date() {
        return receive_date;
    }
    public String getRequest_by() {
        return request_by;
    }
    public String getRequest_date() {
        return request_date;
    }
    public String getRequest_number() {
        return request_number;
    }
    public int getStatus_request_id() {
        return status_request_id;
    }
    public int getSubmit() {
        return submit;
    }
    public int getTotal() {
        return total;
    }
    /**
     * This boolean getter uses the get prefix, while the wrapper below uses is for its flag, so
     * callers must use each exact name.
     */
    public boolean getWaybill_complete() {
        return waybill_complete;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }
    public void setNumber(int number) {
        this.number = number;
    }
    public void setPid_request(String pid_request) {
        this.pid_request = pid_request;
    }
    public void setReceive_by(String receive_by) {
        this.receive_by = receive_by;
    }
    public void setReceive_date(String receive_date) {
        this.receive_date = receive_date;
    }
    public void setRequest_by(String request_by) {
        this.request_by = request_by;
    }
    public void setRequest_date(String request_date) {
        this.request_date = request_date;
    }
    public void setRequest_number(String request_number) {
        this.request_number = request_number;
    }
    public void setStatus_request_id(int status_request_id) {
        this.status_request_id = status_request_id;
    }
    public void setSubmit(int submit) {
        this.submit = submit;
    }
    public void setTotal(int total) {
        this.total = total;
    }
    public void setWaybill_complete(boolean waybill_complete) {
        this.waybill_complete = waybill_complete;
    }

    /**
     * Not static, so creating it with new needs an outer instance, as in outer.new
     * ProposalRequestR(), though none of the outer record's fields feed into the wrapper's values.
     */
    public class ProposalRequestR {
        /**
         * Stays null until setData is called, so callers must handle both a null list and an empty
         * one.
         */
        public List<ClsProposalRequest> data;
        public String remarks;
        public boolean status;

        public List<ClsProposalRequest> getData() {
            return data;
        }
        public String getRemarks() {
            return remarks;
        }
        public boolean isStatus() {
            return status;
        }

        /**
         * Stores the caller's list reference itself, so later changes to that list show through
         * getData.
         */
        public void setData(List<ClsProposalRequest> data) {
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
