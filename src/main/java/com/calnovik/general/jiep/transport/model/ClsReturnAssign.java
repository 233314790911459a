/*
 * Holds a status flag with remarks and err strings, exposed through getters only.
 */
package com.calnovik.general.jiep.transport.model;

public class ClsReturnAssign {
    public String err;
    public boolean status;
    public String remarks;

    public String getErr() {
        return err;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }
}
