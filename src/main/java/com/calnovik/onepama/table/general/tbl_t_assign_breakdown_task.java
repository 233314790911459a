package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * A breakdown task assignment kept on the device.
 */
public class tbl_t_assign_breakdown_task extends SugarRecord {
    public tbl_t_assign_breakdown_task() {
    }
}
