package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * Cached social media links; only cleared at sign-out here.
 */
public class tbl_sosmed extends SugarRecord {
    public tbl_sosmed() {
    }
}
