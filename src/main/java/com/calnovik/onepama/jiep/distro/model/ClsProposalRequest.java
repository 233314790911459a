/*
 * Holds one proposal request, with its id, request number, requester, receiver, district, dates
 * and int counters, as public fields with getters and setters. It nests ProposalRequestR to carry
 * a list of such requests with a status flag and remarks. Dates and last_modified are stored as
 * strings, so no parsing or ordering of them happens here.
 */
package com.calnovik.onepama.jiep.distro.model;

import java.util.List;

public class ClsProposalRequest {

    public String pid_request,request_number,request_by,request_date,receive_by,receive_date,district,last_modified;
    /**
     * number is an int held apart from the String request_number, and setting one never changes
     * the other. total and submit default to 0, and status_request_id is an int code whose values
     * this class does not interpret.
     */
    public int number,status_request_id,total,submit;
    /**
     * Defaults to false and is read through getWaybill_complete, a get-style name for a boolean.
     */
    public boolean waybill_complete;

    public String getPid_request() {
        return pid_request;
    }

    public void setPid_request(String pid_request) {
        this.pid_request = pid_request;
    }

    public String getRequest_number() {
        return request_number;
    }

    public void setRequest_number(String request_number) {
        this.request_number = request_number;
    }

    public String getRequest_by() {
        return request_by;
    }

    public void setRequest_by(String request_by) {
        this.request_by = request_by;
    }

    public String getRequest_date() {
        return request_date;
    }

    public void setRequest_date(String request_date) {
        this.request_date = request_date;
    }

    public String getReceive_by() {
        return receive_by;
    }

    public void setReceive_by(String receive_by) {
        this.receive_by = receive_by;
    }

    public String getReceive_date() {
        return receive_date;
    }

    public void setReceive_date(String receive_date) {
        this.receive_date = receive_date;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getStatus_request_id() {
        return status_request_id;
    }

    public void setStatus_request_id(int status_request_id) {
        this.status_request_id = status_request_id;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSubmit() {
        return submit;
    }

    public void setSubmit(int submit) {
        this.submit = submit;
    }

    public boolean getWaybill_complete() {
        return waybill_complete;
    }

    public void setWaybill_complete(boolean waybill_complete) {
        this.waybill_complete = waybill_complete;
    }

    /**
     * Non-static inner class, created through an enclosing ClsProposalRequest as outer.new
     * ProposalRequestR(). data is null until set, so iterating an unset list throws
     * NullPointerException.
     */
    public class ProposalRequestR{
        public List<ClsProposalRequest> data;
        public boolean status;
        public String remarks;

        public List<ClsProposalRequest> getData() {
            return data;
        }

        public void setData(List<ClsProposalRequest> data) {
            this.data = data;
        }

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
}
