package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * Cached flight destinations; only cleared at sign-out here.
 */
public class tbl_penerbangan_tujuan extends SugarRecord {
    public tbl_penerbangan_tujuan() {
    }
}
