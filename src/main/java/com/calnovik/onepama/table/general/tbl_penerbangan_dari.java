package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * Cached flight origins; only cleared at sign-out here.
 */
public class tbl_penerbangan_dari extends SugarRecord {
    public tbl_penerbangan_dari() {
    }
}
