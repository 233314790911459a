/*
 * Holds only a success flag and a remarks message from a reply.
 */
package com.calnovik.general.jiep.zaldara.model;

public class ClsZALDARASetStartStopReturn {

    public boolean status;
    public String remarks;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }
}
