/*
 * Wraps the getDataJSA reply: a status flag and a single JSA record, which stays null when the
 * JSON has no data_jsa key.
 */
package com.calnovik.omp.model;

public class ClsJSADataR {
    public boolean status;
    public ClsJSAData data_jsa;

    public ClsJSAData getData_jsa() {
        return data_jsa;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData_jsa(ClsJSAData data_jsa) {
        this.data_jsa = data_jsa;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
