package com.calnovik.general.jiep.transport.model;

/**
 * Filter of the driver fit-to-work report: the status picked and the period.
 */
public class ClsBodyFtw {
    public int status;
    public String period;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
