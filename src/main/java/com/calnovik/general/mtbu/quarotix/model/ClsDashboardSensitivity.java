package com.calnovik.general.mtbu.quarotix.model;

/**
 * Sensitivity indexes (redo, lead time, response) as text numbers.
 */
public class ClsDashboardSensitivity {
    public String index_redo;
    public String index_leadtime;
    public String index_response;

    public String getIndex_redo() {
        return index_redo;
    }

    public String getIndex_leadtime() {
        return index_leadtime;
    }

    public String getIndex_response() {
        return index_response;
    }
}
