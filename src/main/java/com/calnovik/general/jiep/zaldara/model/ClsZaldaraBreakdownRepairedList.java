/*
 * Holds a link from a job task to a damage detail, a maintenance id and a spare part with its
 * count, plus creation audit fields. Accessors read and write the public fields directly, with no
 * checks.
 */
package com.calnovik.general.jiep.zaldara.model;

import org.joda.time.DateTime;

public class ClsZaldaraBreakdownRepairedList {
    /**
     * Unlike the int identifiers below, the job task id is a String, so on a new instance it is
     * null while the int fields start at 0.
     */
    public String pid_job_task;
    public int damage_detail_id;
    public int pid_maintenance;
    public int sparepart_id;
    /**
     * Any int is accepted here, including zero or negative counts.
     */
    public int quantity;
    public String create_by;
    public DateTime create_date;

    public String getCreate_by() {
        return create_by;
    }

    public DateTime getCreate_date() {
        return create_date;
    }

    public int getDamage_detail_id() {
        return damage_detail_id;
    }

    public String getPid_job_task() {
        return pid_job_task;
    }

    public int getPid_maintenance() {
        return pid_maintenance;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSparepart_id() {
        return sparepart_id;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public void setCreate_date(DateTime create_date) {
        this.create_date = create_date;
    }

    public void setDamage_detail_id(int damage_detail_id) {
        this.damage_detail_id = damage_detail_id;
    }

    public void setPid_job_task(String pid_job_task) {
        this.pid_job_task = pid_job_task;
    }

    public void setPid_maintenance(int pid_maintenance) {
        this.pid_maintenance = pid_maintenance;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSparepart_id(int sparepart_id) {
        this.sparepart_id = sparepart_id;
    }
}
