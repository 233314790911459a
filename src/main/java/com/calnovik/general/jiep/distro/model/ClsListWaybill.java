/*
 * Carries a list of plain strings with a status flag; unlike the other wrappers here it has no
 * remarks field, and the list is kept by reference.
 */
package com.calnovik.general.jiep.distro.model;

import java.util.List;

public class ClsListWaybill {
    public List<String> data;
    public boolean status;

    public List<String> getData() {
        return data;
    }

    public boolean getStatus() {
        return status;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
