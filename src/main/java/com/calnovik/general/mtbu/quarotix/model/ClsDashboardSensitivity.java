package com.calnovik.general.mtbu.quarotix.model;

/**
 * Sensitivity indexes (redo, lead time, response) as text numbers: of a mechanic (nrp, nama) in the index list, of
 * the section in the summary.
 */
public class ClsDashboardSensitivity {
    public String nrp;
    public String nama;
    public String index_redo;
    public String index_leadtime;
    public String index_response;

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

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
