/*
 * Maps a single text column, spinner, to a Sugar ORM table, and the accessors read and write it
 * unchanged.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_spn_periode_cnm extends SugarRecord {

    public String spinner;

    public String getSpinner() {
        return spinner;
    }

    public void setSpinner(String spinner) {
        this.spinner = spinner;
    }
}
