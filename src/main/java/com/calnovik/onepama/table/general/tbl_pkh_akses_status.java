package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * Cached PKH access status; only cleared at sign-out here.
 */
public class tbl_pkh_akses_status extends SugarRecord {
    public tbl_pkh_akses_status() {
    }
}
