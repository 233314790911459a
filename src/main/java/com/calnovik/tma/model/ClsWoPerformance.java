package com.calnovik.tma.model;

/**
 * One slice of the work-order performance chart: a status and how many work orders have it.
 */
public class ClsWoPerformance {
    public String status;
    public int total;

    public String getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }
}
