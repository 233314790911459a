package com.calnovik.onepama.table.phd;

import data.db.Database;

/**
 * Holds a single distrik value; it stays null until set.
 */
public class phdDistrict extends Database {
    public String distrik;

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }
}
