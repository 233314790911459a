/*
 * Wraps a list of ClsRosterCheckin rows with a status flag; its setters let a caller assemble one
 * in code, and data stays null until set.
 */
package com.calnovik.general.jiep.transport.model;

import java.util.List;

public class ClsReturnCheckin {
    public List<ClsRosterCheckin> data;
    public boolean status;

    public List<ClsRosterCheckin> getData() {
        return data;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(List<ClsRosterCheckin> data){
        this.data = data;
    }
    public void setStatus(boolean status){
        this.status = status;
    }
}
