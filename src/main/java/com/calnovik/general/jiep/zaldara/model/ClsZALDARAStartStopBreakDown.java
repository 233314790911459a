/*
 * Holds a job-task id, a standard time as text and two int codes; it has setters but no getters,
 * so any reader uses the public fields directly.
 */
package com.calnovik.general.jiep.zaldara.model;

public class ClsZALDARAStartStopBreakDown {
    public String pid_job_task;
    public String std_time;
    public int action;
    public int flag_status_maintenance;

    public void setPid_job_task(String pid_job_task) {
        this.pid_job_task = pid_job_task;
    }

    public void setStd_time(String std_time) {
        this.std_time = std_time;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setFlag_status_maintenance(int flag_status_maintenance) {
        this.flag_status_maintenance = flag_status_maintenance;
    }
}
