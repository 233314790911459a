package com.calnovik.onepama.model;

/**
 * Plain reply of the calls that only report an outcome: status, the server's remarks (error on
 * some calls), and option for the calls that offer a follow-up choice (the fingerprint call asks
 * whether to move it to this device), and company for the call that tells which company the
 * user belongs to.
 */
public class ClsReturnValue {
    public boolean status;
    public String remarks;
    public boolean option;
    public String error;
    public String company;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isOption() {
        return option;
    }

    public String getError() {
        return error;
    }

    public String getCompany() {
        return company;
    }
}
