package com.calnovik.onepama.table.general;

import h.v.e_2;

/**
 * Single-field row holding one district value.
 */
public class tbl_pdsh_district extends e_2 {
    public String district;

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
