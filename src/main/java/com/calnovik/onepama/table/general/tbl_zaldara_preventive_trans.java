/*
 * Stores one maintenance transaction row through Sugar ORM and can also be passed as a
 * Serializable object. It holds the job key pid_job_task, district, asset and location strings,
 * technician and group-leader identifiers, a complaint, the plan date and time, several int and
 * string status fields, breakdown data, outstanding and maintenance start and finish times, a
 * class name, a cancel reason and a schedule flag. Every accessor only reads or writes one public
 * field; nothing here changes one status when another changes, validates a value or saves on its
 * own, so callers must set related fields together and then call save().
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a field makes serialized copies made before the change fail to deserialize.
 */
public class tbl_zaldara_preventive_trans extends SugarRecord implements Serializable {
    /**
     * pid_job_task is a String column with the same name as fields in tbl_zaldara_images and
     * tbl_zaldara_part_replace; matching rows across those tables is a text comparison on this
     * value.
     */
    public String pid_job_task;
    public String dstrct_code;
    public String assets_number;
    public String asset_id;
    public String zone_location;
    public String location;
    /**
     * preventive_photopath holds one path string, so this row can refer to a single photo through
     * this field.
     */
    public String preventive_photopath;
    public String technician_nrpp;
    public String technician_name;
    public String gl_nrpp;
    public String unit_desc;
    public String keluhan;
    /**
     * plan_date and plan_time are kept as two separate strings; combining or comparing them as a
     * moment is left to the caller.
     */
    public String plan_date;
    public String plan_time;
    /**
     * status and process_status are ints that read 0 on a new instance; nothing here keeps them
     * consistent with each other or with current_status.
     */
    public int status;
    public int process_status;
    public String transaction_type;
    /**
     * current_status is a String, separate from the int status fields above, so each has to be
     * updated on its own.
     */
    public String current_status;
    /**
     * is_started and is_finished are ints, not booleans, and read 0 until set, so a new instance
     * reads as neither started nor finished unless a caller sets them.
     */
    public int is_started;
    public int is_finished;
    public String unit;
    public String breakdown_id;
    public String breakdown_date;
    public String result_name;
    /**
     * breakdown_resut_status is an int, kept apart from the string result_name; setting one does
     * not set the other.
     */
    public int breakdown_resut_status;
    /**
     * indx is a plain int column with no uniqueness check here.
     */
    public int indx;
    public String outstanding_reason;
    /**
     * The outstanding and maintenance start and finish times are strings, so any duration or
     * ordering has to be worked out by parsing them outside this class.
     */
    public String start_outstanding;
    public String start_maintenace;
    public String finish_outstanding;
    public String finish_maintenace;

    /**
     * class_name is just a stored string; nothing in this class loads or checks a class by that
     * name.
     */
    public String class_name;
    public String cancel_reason;
    /**
     * is_fromschedule is a boolean and reads false on a new instance.
     */
    public boolean is_fromschedule;

    public String getAsset_desc() {
        return asset_desc;
    }

    public void setAsset_desc(String asset_desc) {
        this.asset_desc = asset_desc;
    }

    /**
     * Declaring asset_desc below its accessors does not change how it behaves; Java and Sugar
     * still treat it as an ordinary public field and column.
     */
    public String asset_desc;

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    /**
     * The getter is named isIs_fromschedule because the JavaBeans form adds "is" in front of the
     * field name, which already starts with is_.
     */
    public boolean isIs_fromschedule() {
        return is_fromschedule;
    }

    public void setIs_fromschedule(boolean is_fromschedule) {
        this.is_fromschedule = is_fromschedule;
    }

    public String getOutstanding_reason() {
        return outstanding_reason;
    }

    public void setOutstanding_reason(String outstanding_reason) {
        this.outstanding_reason = outstanding_reason;
    }

    public String getStart_outstanding() {
        return start_outstanding;
    }

    public void setStart_outstanding(String start_outstanding) {
        this.start_outstanding = start_outstanding;
    }

    public String getStart_maintenace() {
        return start_maintenace;
    }

    public void setStart_maintenace(String start_maintenace) {
        this.start_maintenace = start_maintenace;
    }

    public String getFinish_outstanding() {
        return finish_outstanding;
    }

    public void setFinish_outstanding(String finish_outstanding) {
        this.finish_outstanding = finish_outstanding;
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

    public String getResult_name() {
        return result_name;
    }

    public void setResult_name(String result_name) {
        this.result_name = result_name;
    }

    public int getBreakdown_resut_status() {
        return breakdown_resut_status;
    }

    public void setBreakdown_resut_status(int breakdown_resut_status) {
        this.breakdown_resut_status = breakdown_resut_status;
    }

    public String getBreakdown_id() {
        return breakdown_id;
    }

    public void setBreakdown_id(String breakdown_id) {
        this.breakdown_id = breakdown_id;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getIs_started() {
        return is_started;
    }

    public void setIs_started(int is_started) {
        this.is_started = is_started;
    }

    public int getIs_finished() {
        return is_finished;
    }

    public void setIs_finished(int is_finished) {
        this.is_finished = is_finished;
    }

    public String getCurrent_status() {
        return current_status;
    }

    public void setCurrent_status(String current_status) {
        this.current_status = current_status;
    }

    public String getTransaction_type() {
        return transaction_type;
    }

    public void setTransaction_type(String transaction_type) {
        this.transaction_type = transaction_type;
    }

    public int getProcess_status() {
        return process_status;
    }

    public void setProcess_status(int process_status) {
        this.process_status = process_status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIndx() {
        return indx;
    }

    public void setIndx(int indx) {
        this.indx = indx;
    }

    public String getPreventive_photopath() {
        return preventive_photopath;
    }

    public void setPreventive_photopath(String preventive_photopath) {
        this.preventive_photopath = preventive_photopath;
    }

    public String getUnit_desc() {
        return unit_desc;
    }

    public void setUnit_desc(String unit_desc) {
        this.unit_desc = unit_desc;
    }

    public String getTechnician_nrpp() {
        return technician_nrpp;
    }

    public void setTechnician_nrpp(String technician_nrpp) {
        this.technician_nrpp = technician_nrpp;
    }

    public String getTechnician_name() {
        return technician_name;
    }

    public void setTechnician_name(String technician_name) {
        this.technician_name = technician_name;
    }

    public String getGl_nrpp() {
        return gl_nrpp;
    }

    public void setGl_nrpp(String gl_nrpp) {
        this.gl_nrpp = gl_nrpp;
    }

    public String getPid_job_task() {
        return pid_job_task;
    }

    public void setPid_job_task(String pid_job_task) {
        this.pid_job_task = pid_job_task;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public String getAssets_number() {
        return assets_number;
    }

    public void setAssets_number(String assets_number) {
        this.assets_number = assets_number;
    }

    public String getAsset_id() {
        return asset_id;
    }

    public void setAsset_id(String asset_id) {
        this.asset_id = asset_id;
    }

    public String getZone_location() {
        return zone_location;
    }

    public void setZone_location(String zone_location) {
        this.zone_location = zone_location;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }


    public String getKeluhan() {
        return keluhan;
    }

    public void setKeluhan(String keluhan) {
        this.keluhan = keluhan;
    }

    public String getPlan_date() {
        return plan_date;
    }

    public void setPlan_date(String plan_date) {
        this.plan_date = plan_date;
    }

    public String getPlan_time() {
        return plan_time;
    }

    public void setPlan_time(String plan_time) {
        this.plan_time = plan_time;
    }
}
