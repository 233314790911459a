package com.calnovik.general.mtbu.quarotix.model;

/**
 * A period offered by the redo dashboard filter.
 */
public class ClsDashboardRedoFilterPeriod {
    public String periode;

    public String getPeriode() {
        return periode;
    }
}
