/*
 * Holds a link between a job task, a preparation record and one spare part with its count, plus
 * who created it and when. Every field is public and each getter or setter only reads or writes
 * its own field, so direct field access and accessor calls see the same state, and nothing is
 * validated.
 */
package com.calnovik.general.jiep.zaldara.model;

import org.joda.time.DateTime;

public class ClsZaldaraBreakdownPreparationMaintenance {
    public String pid_job_task ;
    public String pid_preparation ;
    /**
     * Both of these are primitive ints, so on a new instance they start at 0, and a zero here
     * cannot be told apart from a value that was never assigned.
     */
    public int sparepart_id;
    public int quantity;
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

    public void setPid_job_task(String pid_job_task) {
        this.pid_job_task = pid_job_task;
    }

    public void setPid_preparation(String pid_preparation) {
        this.pid_preparation = pid_preparation;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSparepart_id(int sparepart_id) {
        this.sparepart_id = sparepart_id;
    }
}
