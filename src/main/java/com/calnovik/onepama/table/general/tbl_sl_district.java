package com.calnovik.onepama.table.general;

import storage.record.Database;

/**
 * Single-field record extending Database; district starts null until set.
 */
public class tbl_sl_district extends Database {
    public String district;

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
