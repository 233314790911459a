package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * Cached asset employees; only cleared at sign-out here.
 */
public class tbl_asset_employee extends SugarRecord {
    public tbl_asset_employee() {
    }
}
