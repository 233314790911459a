/*
 * Defines a Sugar ORM record that maps a pid_job_task string to an int status_task. A new instance
 * holds null and 0, and nothing stops several rows from sharing one pid.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_zaldara_task_status extends SugarRecord {
    public String getPid_job_task() {
        return pid_job_task;
    }

    public void setPid_job_task(String pid_job_task) {
        this.pid_job_task = pid_job_task;
    }

    public String pid_job_task;

    public int getStatus_task() {
        return status_task;
    }

    public void setStatus_task(int status_task) {
        this.status_task = status_task;
    }

    public int status_task;
}
