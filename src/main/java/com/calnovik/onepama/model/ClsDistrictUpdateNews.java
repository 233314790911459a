/*
 * Holds a list of strings together with remarks and status; only the list has a setter.
 */
package com.calnovik.onepama.model;

import java.util.ArrayList;
import java.util.List;

public class ClsDistrictUpdateNews {

    /**
     * Starts as an empty ArrayList, so getData returns a list rather than null until setData
     * replaces it, possibly with null.
     */
    public List<String> data = new ArrayList<>();
    public String remarks;
    public boolean status;

    public List<String> getData() {
        return data;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
