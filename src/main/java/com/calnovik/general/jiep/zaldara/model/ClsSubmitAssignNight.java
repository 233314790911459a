package com.calnovik.general.jiep.zaldara.model;

/**
 * Night assignment of breakdowns as submitted: the night breakdown's job task, the technician it goes to (empty when
 * the assignment is cancelled) and the GL who submits it, with the time.
 */
public class ClsSubmitAssignNight {
    public String pid_job_task;
    public String breakdown_id;
    public String technician_nrpp;
    public String gl_nrpp;
    public String submit_date;
}
