package com.calnovik.onepama.table.pdca_excon;

import h.v.e_2;

/**
 * Holds a single distrik string, the only field in this class. It is null until it is set.
 */
public class tbl_pdca_distrik extends e_2 {
    public String distrik;

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }
}
