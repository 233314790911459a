/*
 * Holds one breakdown task assignment: breakdown and job-task ids, technician and GL NRPs and
 * mobile ids, start and finish times, a result status code and the creation and update fields,
 * each with a public getter and setter.
 */
package com.calnovik.general.jiep.zaldara.model;

import org.joda.time.DateTime;

public class ClsZaldaraAssignBreakdownTask {

    /**
     * All String and DateTime fields are null until they are set.
     */
    public String breakdown_id;
    public String pid_job_task;
    public String technician_nrpp;
    public String technician_mob_id;
    public String gl_nrpp;
    public String gl_mob_id;
    /**
     * start_maintenace, finish_maintenace and create_date are Joda DateTime objects rather than
     * Strings as in ClsZALDARATechnicianBreakdownList, so copying between the two needs parsing or
     * formatting.
     */
    public DateTime start_maintenace;
    public DateTime finish_maintenace;
    /**
     * An int code that reads 0 when never set.
     */
    public int breakdown_resut_status;
    public String create_by;
    public DateTime create_date;
    /**
     * update_by holds a DateTime and update_date a String, and the getters and setters keep
     * exactly these types.
     */
    public DateTime update_by;
    public String update_date;

    public String getBreakdown_id() {
        return breakdown_id;
    }

    public void setBreakdown_id(String breakdown_id) {
        this.breakdown_id = breakdown_id;
    }

    public String getPid_job_task() {
        return pid_job_task;
    }

    public void setPid_job_task(String pid_job_task) {
        this.pid_job_task = pid_job_task;
    }

    public String getTechnician_nrpp() {
        return technician_nrpp;
    }

    public void setTechnician_nrpp(String technician_nrpp) {
        this.technician_nrpp = technician_nrpp;
    }

    public String getTechnician_mob_id() {
        return technician_mob_id;
    }

    public void setTechnician_mob_id(String technician_mob_id) {
        this.technician_mob_id = technician_mob_id;
    }

    public String getGl_nrpp() {
        return gl_nrpp;
    }

    public void setGl_nrpp(String gl_nrpp) {
        this.gl_nrpp = gl_nrpp;
    }

    public String getGl_mob_id() {
        return gl_mob_id;
    }

    public void setGl_mob_id(String gl_mob_id) {
        this.gl_mob_id = gl_mob_id;
    }

    public DateTime getStart_maintenace() {
        return start_maintenace;
    }

    public void setStart_maintenace(DateTime start_maintenace) {
        this.start_maintenace = start_maintenace;
    }

    public DateTime getFinish_maintenace() {
        return finish_maintenace;
    }

    public void setFinish_maintenace(DateTime finish_maintenace) {
        this.finish_maintenace = finish_maintenace;
    }

    public int getBreakdown_resut_status() {
        return breakdown_resut_status;
    }

    public void setBreakdown_resut_status(int breakdown_resut_status) {
        this.breakdown_resut_status = breakdown_resut_status;
    }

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

    public DateTime getUpdate_by() {
        return update_by;
    }

    public void setUpdate_by(DateTime update_by) {
        this.update_by = update_by;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }
}
