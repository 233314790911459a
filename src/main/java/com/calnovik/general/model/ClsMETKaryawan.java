package com.calnovik.general.model;

/**
 * An employee offered in the meeting screens.
 */
public class ClsMETKaryawan {
    public String nrp;

    public String getNrp() {
        return nrp;
    }
}
