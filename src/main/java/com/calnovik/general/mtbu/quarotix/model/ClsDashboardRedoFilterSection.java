package com.calnovik.general.mtbu.quarotix.model;

/**
 * A section offered by the redo dashboard filter.
 */
public class ClsDashboardRedoFilterSection {
    public String sect;

    public String getSect() {
        return sect;
    }
}
