/*
 * Record of one preventive maintenance job as it is assigned and carried out. It holds the job and
 * task ids, a result status, and the technician and gl identities, each as an nrpp and a mob_id.
 * It also holds three double readings, start and finish times, a pair of unfimain dates, photo
 * references for the initial and latest condition, and create and update audit fields. All fields
 * are public and every accessor is a plain pass-through, so nothing here enforces that finish
 * follows start or that readings fall in any range.
 */
package com.calnovik.general.jiep.zaldara.model;

import org.joda.time.DateTime;

public class ClsZaldaraPreventivAssignJob {
    public String preventiv_job_id;
    public String job_task;
    /**
     * This is an int code that starts at 0 on a new instance, and the class defines no allowed
     * values.
     */
    public int preventiv_result_status;
    public String technician_nrpp;
    public String technician_mob_id;
    public String gl_nrpp;
    public String gl_mob_id;
    /**
     * svr_antena, supply_voltage and power_radio are doubles that default to 0.0, so a reading of
     * exactly zero cannot be told apart from one never recorded. NaN or negative values are stored
     * as given.
     */
    public double svr_antena;
    /**
     * start_maintenace and finish_maintenace are set independently, so one may be null while the
     * other is set, and no check keeps finish after start. Code that computes elapsed time from
     * them has to deal with both cases.
     */
    public DateTime start_maintenace;
    public DateTime finish_maintenace;
    /**
     * The two unfimain dates form a pair separate from start and finish, and nothing here relates
     * their values to those timestamps.
     */
    public DateTime unfimain_date_today;
    public DateTime unfimain_date_startagain;
    public double supply_voltage;
    public double power_radio;
    /**
     * initial_condition_photo is singular and latest_condition_photos is plural, yet each holds a
     * single String, and this class does not split or join any content inside them.
     */
    public String initial_condition_photo;
    public String latest_condition_photos;
    public String create_by;
    public DateTime create_date;
    public String update_by;
    public DateTime update_date;

    public String getCreate_by() {
        return create_by;
    }

    public DateTime getCreate_date() {
        return create_date;
    }

    public DateTime getFinish_maintenace() {
        return finish_maintenace;
    }

    public String getGl_mob_id() {
        return gl_mob_id;
    }

    public String getGl_nrpp() {
        return gl_nrpp;
    }

    public String getInitial_condition_photo() {
        return initial_condition_photo;
    }

    public String getJob_task() {
        return job_task;
    }

    public String getLatest_condition_photos() {
        return latest_condition_photos;
    }

    public double getPower_radio() {
        return power_radio;
    }

    public String getPreventiv_job_id() {
        return preventiv_job_id;
    }

    public int getPreventiv_result_status() {
        return preventiv_result_status;
    }

    public DateTime getStart_maintenace() {
        return start_maintenace;
    }

    public double getSupply_voltage() {
        return supply_voltage;
    }

    public double getSvr_antena() {
        return svr_antena;
    }

    public String getTechnician_mob_id() {
        return technician_mob_id;
    }

    public String getTechnician_nrpp() {
        return technician_nrpp;
    }

    public DateTime getUnfimain_date_startagain() {
        return unfimain_date_startagain;
    }

    public DateTime getUnfimain_date_today() {
        return unfimain_date_today;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public DateTime getUpdate_date() {
        return update_date;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public void setCreate_date(DateTime create_date) {
        this.create_date = create_date;
    }

    public void setFinish_maintenace(DateTime finish_maintenace) {
        this.finish_maintenace = finish_maintenace;
    }

    public void setGl_mob_id(String gl_mob_id) {
        this.gl_mob_id = gl_mob_id;
    }

    public void setGl_nrpp(String gl_nrpp) {
        this.gl_nrpp = gl_nrpp;
    }

    public void setInitial_condition_photo(String initial_condition_photo) {
        this.initial_condition_photo = initial_condition_photo;
    }

    public void setJob_task(String job_task) {
        this.job_task = job_task;
    }

    public void setLatest_condition_photos(String latest_condition_photos) {
        this.latest_condition_photos = latest_condition_photos;
    }

    public void setPower_radio(double power_radio) {
        this.power_radio = power_radio;
    }

    public void setPreventiv_job_id(String preventiv_job_id) {
        this.preventiv_job_id = preventiv_job_id;
    }

    public void setPreventiv_result_status(int preventiv_result_status) {
        this.preventiv_result_status = preventiv_result_status;
    }

    public void setStart_maintenace(DateTime start_maintenace) {
        this.start_maintenace = start_maintenace;
    }

    public void setSupply_voltage(double supply_voltage) {
        this.supply_voltage = supply_voltage;
    }

    public void setSvr_antena(double svr_antena) {
        this.svr_antena = svr_antena;
    }

    public void setTechnician_mob_id(String technician_mob_id) {
        this.technician_mob_id = technician_mob_id;
    }

    public void setTechnician_nrpp(String technician_nrpp) {
        this.technician_nrpp = technician_nrpp;
    }

    public void setUnfimain_date_startagain(DateTime unfimain_date_startagain) {
        this.unfimain_date_startagain = unfimain_date_startagain;
    }

    public void setUnfimain_date_today(DateTime unfimain_date_today) {
        this.unfimain_date_today = unfimain_date_today;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

    public void setUpdate_date(DateTime update_date) {
        this.update_date = update_date;
    }
}
