package com.calnovik.general.jiep.zaldara.model;

import com.calnovik.onepama.table.general.tbl_zaldara_repair_task;

/**
 * A repair done offline, uploaded with its task.
 */
public class ClsSyncRepair {
    public tbl_zaldara_repair_task task;
}
