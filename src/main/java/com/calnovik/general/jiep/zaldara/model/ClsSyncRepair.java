package com.calnovik.general.jiep.zaldara.model;

import com.calnovik.onepama.table.general.tbl_zaldara_repair_task;

import java.util.List;

/**
 * A repair done offline, uploaded with its task.
 */
public class ClsSyncRepair {
    public tbl_zaldara_repair_task task;
    /** The parts replaced in the repair (RepairUnsubmittedFragment fills it from the task's part replacements). */
    public List<ClsZaldaraRepairDetail> repaired_sparepart;
}
