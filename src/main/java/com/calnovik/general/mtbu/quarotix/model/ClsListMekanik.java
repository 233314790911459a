package com.calnovik.general.mtbu.quarotix.model;

/**
 * A mechanic that may be assigned; isassign tells whether already assigned.
 */
public class ClsListMekanik {
    public String nrp;
    public String nama;
    public boolean isassign;

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public boolean getIsassign() {
        return isassign;
    }
}
