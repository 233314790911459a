/*
 * Pairs a status flag with a list of ClsSumpDistrict. Unlike the other response classes here it
 * has no err field, so no error text can travel with it.
 */
package com.calnovik.reids.model;

import java.util.List;

public class ResponseSumpDistrict {

    public boolean status;
    /**
     * Null until set, and getData returns this same reference.
     */
    public List<ClsSumpDistrict> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<ClsSumpDistrict> getData() {
        return data;
    }

    public void setData(List<ClsSumpDistrict> data) {
        this.data = data;
    }

}
