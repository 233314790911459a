package com.calnovik.onepama.table.blastmob;

import h.v.e_2;

/**
 * Holds a single district value; no other state.
 */
public class tbl_blasting_distrik extends e_2 {
    public String district;

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
