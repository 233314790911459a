/*
 * Sugar ORM record with no fields of its own, only those SugarRecord supplies.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_dw_type_work extends SugarRecord {
    public tbl_dw_type_work() {
    }
}
