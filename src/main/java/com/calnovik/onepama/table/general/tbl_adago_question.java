package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * Cached Adago questions; only cleared at sign-out here.
 */
public class tbl_adago_question extends SugarRecord {
    public tbl_adago_question() {
    }
}
