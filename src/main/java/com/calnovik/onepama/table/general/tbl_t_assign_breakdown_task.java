package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * A breakdown task assignment kept on the device: the job task, the technician it goes to, and the GL who
 * assigns it (username and pid_user) with the time of the assignment.
 */
public class tbl_t_assign_breakdown_task extends SugarRecord {
    public String pid_job_task;
    public String technician_nrpp;
    public String gl_nrpp;
    public String gl_pid_user;
    public String assign_date;

    public tbl_t_assign_breakdown_task() {
    }
}
