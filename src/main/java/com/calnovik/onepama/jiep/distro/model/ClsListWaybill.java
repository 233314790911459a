/*
 * Pairs a boolean status with a list of strings. With no constructor, status starts false and data
 * null until set.
 */
package com.calnovik.onepama.jiep.distro.model;

import java.util.List;

public class ClsListWaybill {
    public boolean status;
    public List<String> data;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
