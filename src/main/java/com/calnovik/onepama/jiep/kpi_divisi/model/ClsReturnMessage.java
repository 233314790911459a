package com.calnovik.onepama.jiep.kpi_divisi.model;

/**
 * Reply of the KPI division approval updates: a success flag and the server's message.
 */
public class ClsReturnMessage {
    public boolean status;
    public String remarks;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }
}
