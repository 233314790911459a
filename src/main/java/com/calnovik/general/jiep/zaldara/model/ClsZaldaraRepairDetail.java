/*
 * Carries one repair line for a job task: the part used and its quantity, an int actions value,
 * damage references, and before and after paths. Five fields have no accessors and are reached
 * only as public fields: damage_desc, jenis_kerusakan, pid_maintenance, sparepart_name and
 * damage_id.
 */
package com.calnovik.general.jiep.zaldara.model;

public class ClsZaldaraRepairDetail {
    /**
     * path_after and path_before are plain Strings; nothing here checks that they point anywhere.
     */
    public String pid_job_task, path_after,path_before;
    public int sparepart_id;
    public int qty;
    public int actions,damage_detail_id;
    /**
     * The damage of the part as the offline repair sync sends it (RepairUnsubmittedFragment).
     */
    public String damage_desc, jenis_kerusakan, pid_maintenance;
    /**
     * The part's name, as the server lists a job's replaced parts (get_repaired_equip_by_technician).
     */
    public String sparepart_name;
    /**
     * A separate int from damage_detail_id; setDamage_detail_id does not change it, and both read
     * 0 until set.
     */
    public int damage_id;

    public int getActions() {
        return actions;
    }

    public void setActions(int actions) {
        this.actions = actions;
    }

    public String getPid_job_task() {
        return pid_job_task;
    }

    public void setPid_job_task(String pid_job_task) {
        this.pid_job_task = pid_job_task;
    }

    public String getPath_after() {
        return path_after;
    }

    public void setPath_after(String path_after) {
        this.path_after = path_after;
    }

    public String getPath_before() {
        return path_before;
    }

    public void setPath_before(String path_before) {
        this.path_before = path_before;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getSparepart_id() {
        return sparepart_id;
    }

    public void setSparepart_id(int sparepart_id) {
        this.sparepart_id = sparepart_id;
    }

    public int getDamage_detail_id() {
        return damage_detail_id;
    }

    public void setDamage_detail_id(int damage_detail_id) {
        this.damage_detail_id = damage_detail_id;
    }
}
