/*
 * Carries the job start, stop and duration times and the unit number for one inspection as plain
 * strings, sent inside ClsBriderexSubmitDetail, with no parsing or checking of the time values
 * here.
 */
package com.calnovik.plant_briderex.model;

public class ClsBriderexDuration {
    public String pid_header;
    public String ref_job_start;
    public String ref_job_stop;
    public String ref_job_duration;
    public String unit_number;

    public String getRef_job_duration() {
        return ref_job_duration;
    }

    public void setPid_header(String pid_header) {
        this.pid_header = pid_header;
    }

    public void setRef_job_duration(String ref_job_duration) {
        this.ref_job_duration = ref_job_duration;
    }

    public void setRef_job_start(String ref_job_start) {
        this.ref_job_start = ref_job_start;
    }

    public void setRef_job_stop(String ref_job_stop) {
        this.ref_job_stop = ref_job_stop;
    }

    public void setUnit_number(String unit_number) {
        this.unit_number = unit_number;
    }
}
