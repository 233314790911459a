package com.calnovik.general.mtbu.quarotix.model;

/**
 * A mechanic of a redo detail.
 */
public class ClsDetailDashboardRedoMekanik {
    public String nrp;
    public String nama;
    public String sect;

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getSect() {
        return sect;
    }
}
