/*
 * Stores one row pairing a distrik string with an integer active_status as a Sugar ORM record; the
 * accessors only get or set the public fields, and active_status starts at 0.
 */
package com.calnovik.onepama.table.omp;

import com.orm.SugarRecord;

public class tbl_distrik_active extends SugarRecord {
    public String distrik;
    public int active_status;

    public int getActive_status() {
        return active_status;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setActive_status(int active_status) {
        this.active_status = active_status;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }
}
