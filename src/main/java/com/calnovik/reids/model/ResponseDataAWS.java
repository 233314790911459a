/*
 * Wraps a response holding a boolean status, an error string and a list of ClsDataAWS entries. The
 * accessors only pass the fields through, and the list stays null until set.
 */
package com.calnovik.reids.model;

import java.util.List;

public class ResponseDataAWS {
    public boolean status;
    public String err;
    public List<ClsDataAWS> data;

    public List<ClsDataAWS> getData() {
        return data;
    }

    public String getErr() {
        return err;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(List<ClsDataAWS> data) {
        this.data = data;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
