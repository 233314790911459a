package com.calnovik.general.mtbu.quarotix.model;

/**
 * A row of the lead time / response time index dashboard: a mechanic (nrp, nama) of the section in the period, the
 * count of work orders measured (qty_wo), their average time in hours (avg_time) and the mechanic's index (si), as
 * ClsDashboardRedo carries the redo index.
 */
public class ClsDashboardLeadTime {
    public String nrp;
    public String nama;
    public String si;
    public String qty_wo;
    public String avg_time;

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getSi() {
        return si;
    }

    public String getQty_wo() {
        return qty_wo;
    }

    public String getAvg_time() {
        return avg_time;
    }
}
