/*
 * Row type for ServiceInpro.GetTotalFault; Gson fills the fields from JSON keys of the same name,
 * and the accessors only wrap them.
 */
package com.calnovik.inpro.model;

public class ClsTotalFault {
    public String code;
    public String district;
    public String error_message;
    /**
     * weekly and monthly are boxed, so a missing key leaves null; reading either into an int
     * throws NullPointerException, so check for null or default it, for example to 0.
     */
    public Integer weekly;
    public Integer monthly;


    /**
     * Gson uses this constructor for each parsed row.
     */
    public ClsTotalFault(){}

    public String getCode() {
        return code;
    }

    public String getDistrict() {
        return district;
    }

    public String getError_message() {
        return error_message;
    }

    public Integer getWeekly() {
        return weekly;
    }

    public Integer getMonthly() {
        return monthly;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public void setWeekly(Integer weekly) {
        this.weekly = weekly;
    }

    public void setMonthly(Integer monthly) {
        this.monthly = monthly;
    }
}
