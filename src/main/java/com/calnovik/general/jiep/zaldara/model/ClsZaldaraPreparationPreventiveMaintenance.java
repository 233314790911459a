/*
 * Holds a pairing of a preparation id and a job task id with one spare part and its count, plus
 * creation audit fields. Each accessor reads or writes one public field and checks nothing.
 */
package com.calnovik.general.jiep.zaldara.model;

import org.joda.time.DateTime;

/**
 * Same shape as ClsZaldaraBreakdownPreparationMaintenance except that the count field is named qty,
 * not quantity. Any name-based mapping between the two must account for this.
 */
public class ClsZaldaraPreparationPreventiveMaintenance {
    /**
     * Both ids are Strings and so are null on a new instance, unlike sparepart_id and qty, which
     * start at 0.
     */
    public String pid_preparation;
    public String pid_job_task;
    public int sparepart_id;
    /**
     * This is a primitive int, so a new instance holds 0, and negative values are accepted as
     * given.
     */
    public int qty;
    public String create_by;
    public DateTime create_date;

    public String getCreate_by() {
        return create_by;
    }

    public DateTime getCreate_date() {
        return create_date;
    }

    public String getPid_job_task() {
        return pid_job_task;
    }

    public String getPid_preparation() {
        return pid_preparation;
    }

    public int getQty() {
        return qty;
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

    public void setPid_job_task(String pid_job_task) {
        this.pid_job_task = pid_job_task;
    }

    public void setPid_preparation(String pid_preparation) {
        this.pid_preparation = pid_preparation;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setSparepart_id(int sparepart_id) {
        this.sparepart_id = sparepart_id;
    }
}
