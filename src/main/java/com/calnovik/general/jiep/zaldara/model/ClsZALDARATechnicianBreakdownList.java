/*
 * Holds one breakdown job as listed for a technician: ids for the job task and the breakdown,
 * unit, location and keluhan text, start and finish times, position text, the GL and technician
 * NRPs and mobile ids, and four int codes. Every field is public with a matching getter and
 * setter, and no method does more than read or write one field. Implementing Serializable lets a
 * whole instance be put into an Intent or Bundle.
 */
package com.calnovik.general.jiep.zaldara.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure;
 * adding or removing fields changes it, and a copy serialized before such a change cannot be read
 * after it.
 */
public class ClsZALDARATechnicianBreakdownList implements Serializable {

    /**
     * No-argument constructor; int fields start at 0 and Strings at null until they are set.
     */
    public ClsZALDARATechnicianBreakdownList(){}

    public String pid_job_task;
    public String breakdown_id;
    public int process_status;
    public String unit;
    public String keluhan;
    public String location;
    /**
     * Start and finish times are plain Strings here; this class does no parsing or format check on
     * them.
     */
    public String start_maintenace;
    public String current_status;
    /**
     * latlong_position is stored apart from latitude and longitude, and nothing here keeps the
     * three in step.
     */
    public String latlong_position;
    public String assets_number;
    public String latitude;
    public String longitude;
    public String gl_nrpp;
    public String gl_mob_id;
    public String technician_nrpp;
    public String technician_mob_id;
    /**
     * breakdown_resut_status is an int code and result_name a separate String; setting one does
     * not update the other.
     */
    public int breakdown_resut_status;
    public String result_name;
    /**
     * already_departed and start_enable are ints, not booleans, and their values pass through
     * unchanged.
     */
    public int already_departed;
    public String finish_maintenace;
    public String breakdown_date;
    public int start_enable;

    public String getPid_job_task() {
        return pid_job_task;
    }

    public void setPid_job_task(String pid_job_task) {
        this.pid_job_task = pid_job_task;
    }

    public String getBreakdown_id() {
        return breakdown_id;
    }

    public void setBreakdown_id(String breakdown_id) {
        this.breakdown_id = breakdown_id;
    }

    public int getProcess_status() {
        return process_status;
    }

    public void setProcess_status(int process_status) {
        this.process_status = process_status;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getKeluhan() {
        return keluhan;
    }

    public void setKeluhan(String keluhan) {
        this.keluhan = keluhan;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStart_maintenace() {
        return start_maintenace;
    }

    public void setStart_maintenace(String start_maintenace) {
        this.start_maintenace = start_maintenace;
    }

    public String getCurrent_status() {
        return current_status;
    }

    public void setCurrent_status(String current_status) {
        this.current_status = current_status;
    }

    public String getLatlong_position() {
        return latlong_position;
    }

    public void setLatlong_position(String latlong_position) {
        this.latlong_position = latlong_position;
    }

    public String getAssets_number() {
        return assets_number;
    }

    public void setAssets_number(String assets_number) {
        this.assets_number = assets_number;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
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

    public int getBreakdown_resut_status() {
        return breakdown_resut_status;
    }

    public void setBreakdown_resut_status(int breakdown_resut_status) {
        this.breakdown_resut_status = breakdown_resut_status;
    }

    public String getResult_name() {
        return result_name;
    }

    public void setResult_name(String result_name) {
        this.result_name = result_name;
    }

    public int getAlready_departed() {
        return already_departed;
    }

    public void setAlready_departed(int already_departed) {
        this.already_departed = already_departed;
    }

    public String getFinish_maintenace() {
        return finish_maintenace;
    }

    public void setFinish_maintenace(String finish_maintenace) {
        this.finish_maintenace = finish_maintenace;
    }

    public String getBreakdown_date() {
        return breakdown_date;
    }

    public void setBreakdown_date(String breakdown_date) {
        this.breakdown_date = breakdown_date;
    }

    public int getStart_enable() {
        return start_enable;
    }

    public void setStart_enable(int start_enable) {
        this.start_enable = start_enable;
    }
}
