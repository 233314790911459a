/*
 * Holds one serial-number receipt record. It records who created and last updated the record and
 * when, the request it belongs to by both pid_request and request_number, and the quantity, serial
 * number, waybill and receive status. Fields are public and the accessors just pass values
 * through, so no rule ties the created and updated values together. Nothing checks that the two
 * request keys name the same request. Timestamps are plain strings, so sorting or comparing them
 * depends on the format callers store.
 */
package com.calnovik.general.jiep.distro.model;

public class ClsReceiveSerialNumber {
    public String created_by;
    public String created_date;
    public String pid_received_serial_number;
    /**
     * pid_request and request_number are held separately, and setting one never changes the other.
     */
    public String pid_request;
    /**
     * Defaults to 0 and accepts any int, negative values included.
     */
    public int qty;
    public String request_number;
    public String serial_number;
    public int status_received;
    /**
     * Nothing fills the updated fields automatically, so a caller that changes the record must set
     * them itself.
     */
    public String updated_by;
    public String updated_date;
    public String waybill_number;

    public String getCreated_by() {
        return created_by;
    }
    public String getCreated_date() {
        return created_date;
    }
    public String getPid_received_serial_number() {
        return pid_received_serial_number;
    }
    public String getPid_request() {
        return pid_request;
    }
    public int getQty() {
        return qty;
    }
    public String getRequest_number() {
        return request_number;
    }
    public String getSerial_number() {
        return serial_number;
    }
    public int getStatus_received() {
        return status_received;
    }
    public String getUpdated_by() {
        return updated_by;
    }
    public String getUpdated_date() {
        return updated_date;
    }
    public String getWaybill_number() {
        return waybill_number;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }
    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }
    public void setPid_received_serial_number(String pid_received_serial_number) {
        this.pid_received_serial_number = pid_received_serial_number;
    }
    public void setPid_request(String pid_request) {
        this.pid_request = pid_request;
    }
    public void setQty(int qty) {
        this.qty = qty;
    }
    public void setRequest_number(String request_number) {
        this.request_number = request_number;
    }
    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }
    public void setStatus_received(int status_received) {
        this.status_received = status_received;
    }
    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }
    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }
    public void setWaybill_number(String waybill_number) {
        this.waybill_number = waybill_number;
    }
}
