/*
 * Stores one row of a replaced part through Sugar ORM: two string keys, pid_maintenance and
 * pid_job_task, an int part id and quantity, a part description, before and after image paths, an
 * int damage id with its description, and an int actions field. The accessors only read and write
 * the public fields, and none of them checks a value.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_zaldara_part_replace extends SugarRecord {
    public String pid_maintenance;
    public String pid_job_task;
    public int sparepart_id;
    /**
     * qty accepts any int, including zero and negative values, since setQty stores it unchanged.
     */
    public int qty;
    public String sparepartd_desc;
    /**
     * path_before and path_after are two separate string columns; either one can be null while the
     * other is set.
     */
    public String path_before;
    public String path_after;
    /**
     * damage_detail_id is stored here as an int copy next to damage_desc, so a later change to the
     * description in another table does not reach this row.
     */
    public int damage_detail_id;
    public String damage_desc;
    /**
     * actions is an int that reads 0 on a new instance when no setter has run.
     */
    public int actions;

    public String getPid_maintenance() {
        return pid_maintenance;
    }

    public void setPid_maintenance(String pid_maintenance) {
        this.pid_maintenance = pid_maintenance;
    }

    public String getPid_job_task() {
        return pid_job_task;
    }

    public void setPid_job_task(String pid_job_task) {
        this.pid_job_task = pid_job_task;
    }

    public int getSparepart_id() {
        return sparepart_id;
    }

    public void setSparepart_id(int sparepart_id) {
        this.sparepart_id = sparepart_id;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getSparepartd_desc() {
        return sparepartd_desc;
    }

    public void setSparepartd_desc(String sparepartd_desc) {
        this.sparepartd_desc = sparepartd_desc;
    }

    public String getPath_before() {
        return path_before;
    }

    public void setPath_before(String path_before) {
        this.path_before = path_before;
    }

    public String getPath_after() {
        return path_after;
    }

    public void setPath_after(String path_after) {
        this.path_after = path_after;
    }

    public int getDamage_detail_id() {
        return damage_detail_id;
    }

    public void setDamage_detail_id(int damage_detail_id) {
        this.damage_detail_id = damage_detail_id;
    }

    public String getDamage_desc() {
        return damage_desc;
    }

    public void setDamage_desc(String damage_desc) {
        this.damage_desc = damage_desc;
    }

    public int getActions() {
        return actions;
    }

    public void setActions(int actions) {
        this.actions = actions;
    }
}
