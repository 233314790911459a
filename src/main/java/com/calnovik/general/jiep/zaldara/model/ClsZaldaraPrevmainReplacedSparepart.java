/*
 * Records one spare part use against a job task: which part, how many, the repaired_id, and who
 * created the entry and when. All of it goes through pass-through accessors.
 */
package com.calnovik.general.jiep.zaldara.model;

import org.joda.time.DateTime;

public class ClsZaldaraPrevmainReplacedSparepart {
    public String pid_job_task,create_by;
    /**
     * A Joda-Time DateTime rather than a String, so it carries a time zone along with the instant.
     */
    public DateTime create_date;
    /**
     * sparepart_id and quantity are ints, so an unset value reads 0 rather than null, and 0 cannot
     * be told apart from an explicit zero.
     */
    public int sparepart_id;
    public String repaired_id;
    public int quantity;

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public DateTime getCreate_date() {
        return create_date;
    }

    public void setCreate_date(DateTime create_date) {
        this.create_date = create_date;
    }

    public String getPid_job_task() {
        return pid_job_task;
    }

    public void setPid_job_task(String pid_job_task) {
        this.pid_job_task = pid_job_task;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getRepaired_id() {
        return repaired_id;
    }

    public void setRepaired_id(String repaired_id) {
        this.repaired_id = repaired_id;
    }

    public int getSparepart_id() {
        return sparepart_id;
    }

    public void setSparepart_id(int sparepart_id) {
        this.sparepart_id = sparepart_id;
    }
}
