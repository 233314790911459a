/*
 * Defines a flat Sugar ORM entity whose fields carry equipment, work-order, scheduling and audit
 * values for one record. SugarRecord reads these fields by reflection, maps each one to a table
 * column named after the field, and supplies the inherited Long id together with save, find and
 * delete. Values come in through the setters or through direct writes to the public fields, and
 * they reach the database only when a caller invokes save() on the instance. Many editable values
 * have a companion _modified_by and _modified_date pair, and three numbered slots hold
 * estimated-RFU remarks and updates. Each accessor reads or writes exactly one field, with no
 * checking, conversion or cross-field logic.
 */
package com.calnovik.onepama.table.omp;

import com.orm.SugarRecord;

/**
 * No constructor is declared, so Java supplies the public no-argument one; Sugar ORM needs it to
 * create instances when it loads rows. Any added constructor must keep a no-argument version
 * alongside it. Because column names come from field names, renaming, retyping or removing a field
 * changes the table layout. Existing databases then need a schema migration, or reads of old rows
 * will no longer line up.
 */
public class tbl_t_plant_predictive_maintenance extends SugarRecord {

    /**
     * This is a plain String column and is separate from the inherited Sugar id that save() uses
     * to decide between insert and update. Setting it neither makes a row unique nor locates an
     * existing one, and nothing here enforces uniqueness.
     */
    public String maintenance_id;
    /**
     * These identifiers and the district code are stored exactly as given, with no trimming or
     * format check. Lookups by them depend on callers writing the same text each time, because a
     * case or whitespace difference produces a different value.
     */
    public String equip_no;
    public String fui_number;
    public String wo_number;
    public String wr_number;
    public String dstrct_code;
    /**
     * The period and its start and end dates are Strings, so this class neither parses them nor
     * orders them. Whether the end date falls after the start date is left to the code that fills
     * them in.
     */
    public String period;
    public String period_start_date;
    public String period_end_date;
    public String maintenance_type;
    /**
     * The status text is independent of the int docstatus further down. Changing one never updates
     * the other, so callers that rely on both must set them together.
     */
    public String status;
    /**
     * Only the URL text is kept here; nothing in this class fetches, validates or caches the
     * image.
     */
    public String photourl;
    public String equip_class;
    public String location;
    /**
     * This is a primitive int, so a fresh instance holds 0 until it is set, and a stored 0 cannot
     * be told apart from a value that was never set. Nothing here bounds it; for example
     * setPercentage(150) is kept as 150.
     */
    public int percentage;
    /**
     * A double that defaults to 0.0 and has no range applied by this class.
     */
    public double equip_health;
    /**
     * This int comes with its own modified_by and modified_date fields. setBays_alocation writes
     * only the int, so the audit pair stays stale unless the caller also sets it.
     */
    public int bays_alocation;
    public String bays_alocation_modified_by;
    public String bays_alocation_modified_date;
    /**
     * An int that defaults to 0 and is stored as given.
     */
    public int part_req;
    /**
     * The two lead-time values are doubles, but actual_leadtime below is a String. Comparing the
     * actual lead time with the estimate therefore needs parsing outside this class.
     */
    public double estimated_lead_time;
    public double lead_time_request;
    public String lead_time_request_modified_by;
    public String lead_time_request_modified_date;
    public String actual_leadtime;
    /**
     * The assigned mechanics are held in one String. Any list separator or encoding inside it is
     * decided by the callers, because this class never splits or joins it.
     */
    public String assigned_mechanics;
    public String assigned_mechanics_modified_by;
    public String assigned_mechanics_modified_date;
    /**
     * Date and time of the planned start are stored as two separate Strings, so updating one
     * without the other can leave them describing different moments.
     */
    public String plan_start_date;
    public String plan_start_time;
    /**
     * These record-level audit fields are separate from the per-field modified pairs. None of the
     * setters touches them automatically, so callers must update them explicitly when they change
     * a value.
     */
    public String last_modified_by;
    public String last_modified_date;
    /**
     * This text has an int counterpart, status_reason_start_time, and an
     * additional_reason_start_time, and the three are set independently.
     */
    public String reason_start_time;
    public String reason_start_time_modified_by;
    public String reason_start_time_modified_date;
    public String additional_reason_start_time;
    /**
     * Three numbered remark slots, each with its own modified_by and modified_date pair. They are
     * distinct fields, not a list, so adding a fourth slot means adding fields, accessors and a
     * column.
     */
    public String remarks_estimated_rfu_1;
    public String remarks_estimated_rfu_1_modified_by;
    public String remarks_estimated_rfu_1_modified_date;
    public String remarks_estimated_rfu_2;
    public String remarks_estimated_rfu_2_modified_by;
    public String remarks_estimated_rfu_2_modified_date;
    public String remarks_estimated_rfu_3;
    public String remarks_estimated_rfu_3_modified_by;
    public String remarks_estimated_rfu_3_modified_date;
    /**
     * Numbered update slots that match the remark slots 1 to 3. Nothing ties slot N here to remark
     * slot N except the shared number in the name.
     */
    public String update_estimated_rfu_1;
    public String update_estimated_rfu_2;
    public String update_estimated_rfu_3;
    /**
     * A single String held apart from the three numbered update slots, and no accessor copies any
     * slot into it.
     */
    public String estimade_rfu;
    /**
     * The actual start and finish dates are Strings, each with its own audit pair. No check keeps
     * the finish date after the start date.
     */
    public String actual_start_date;
    public String actual_start_date_modified_by;
    public String actual_start_date_modified_date;
    public String actual_finish_date;
    public String actual_finish_date_modified_by;
    public String actual_finish_date_modified_date;
    public int status_reason_start_time;
    /**
     * These three counters are 32-bit ints, so a value above 2147483647 cannot be stored. All
     * three default to 0 on a new instance.
     */
    public int next_service_hm;
    public int actual_hm;
    public String actual_hm_modified_by;
    public String actual_hm_modified_date;
    public int hm_final;
    /**
     * This reason, its audit pair and the free-text additional reason below are written by
     * separate setters.
     */
    public String reason_unexecuted;
    public String reason_unexecuted_modified_by;
    public String reason_unexecuted_modified_date;
    public String additional_reason_unexecuted;
    /**
     * The fix-plan fields record created_by and created_date, while the RFU fields record
     * modified_by and modified_date. This class does not keep either pair from being overwritten
     * later.
     */
    public String submit_fix_plan_created_by;
    public String submit_fix_plan_created_date;
    public String submit_rfu_modified_by;
    public String submit_rfu_modified_date;
    /**
     * A String that is stored and returned unchanged.
     */
    public String egi;
    /**
     * These int codes default to 0, so any meaning given to 0 must also cover a record whose code
     * was never set.
     */
    public int next_service_type;
    public int aksesmodul;
    public int code_global_shif;
    /**
     * The numeric document status, kept independently of the String status field.
     */
    public int docstatus;
    /**
     * The reschedule text and reschedule_code are separate fields, so setting one never changes
     * the other.
     */
    public String reschedule;
    public int reschedule_code;
    public int submit_code;
    /**
     * This is the one long field, so it can hold values beyond the int range that the other
     * numeric fields use. It defaults to 0, and its unit is not defined here.
     */
    public long timelimit;



    /**
     * Each getter returns its field as it currently stands in memory. After another part of the
     * app saves a change to the same row, this instance shows the change only if it is reloaded.
     */
    public String getMaintenance_id() {
        return maintenance_id;
    }

    /**
     * Each setter changes only the in-memory field; nothing is written to the database until
     * save() runs. A null argument is accepted and simply stored.
     */
    public void setMaintenance_id(String maintenance_id) {
        this.maintenance_id = maintenance_id;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public String getFui_number() {
        return fui_number;
    }

    public void setFui_number(String fui_number) {
        this.fui_number = fui_number;
    }

    public String getWo_number() {
        return wo_number;
    }

    public void setWo_number(String wo_number) {
        this.wo_number = wo_number;
    }

    public String getWr_number() {
        return wr_number;
    }

    public void setWr_number(String wr_number) {
        this.wr_number = wr_number;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPeriod_start_date() {
        return period_start_date;
    }

    public void setPeriod_start_date(String period_start_date) {
        this.period_start_date = period_start_date;
    }

    public String getPeriod_end_date() {
        return period_end_date;
    }

    public void setPeriod_end_date(String period_end_date) {
        this.period_end_date = period_end_date;
    }

    public String getMaintenance_type() {
        return maintenance_type;
    }

    public void setMaintenance_type(String maintenance_type) {
        this.maintenance_type = maintenance_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public String getEquip_class() {
        return equip_class;
    }

    public void setEquip_class(String equip_class) {
        this.equip_class = equip_class;
    }


    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Returns the raw int with no clamping, so callers that show it as a percentage must handle
     * values outside 0 to 100 themselves.
     */
    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public double getEquip_health() {
        return equip_health;
    }

    public void setEquip_health(double equip_health) {
        this.equip_health = equip_health;
    }

    public int getBays_alocation() {
        return bays_alocation;
    }

    public void setBays_alocation(int bays_alocation) {
        this.bays_alocation = bays_alocation;
    }

    public String getBays_alocation_modified_by() {
        return bays_alocation_modified_by;
    }

    public void setBays_alocation_modified_by(String bays_alocation_modified_by) {
        this.bays_alocation_modified_by = bays_alocation_modified_by;
    }

    public String getBays_alocation_modified_date() {
        return bays_alocation_modified_date;
    }

    public void setBays_alocation_modified_date(String bays_alocation_modified_date) {
        this.bays_alocation_modified_date = bays_alocation_modified_date;
    }


    /**
     * Returns the double unchanged, with no rounding, so display formatting is up to the caller.
     */
    public double getEstimated_lead_time() {
        return estimated_lead_time;
    }

    public void setEstimated_lead_time(double estimated_lead_time) {
        this.estimated_lead_time = estimated_lead_time;
    }

    public double getLead_time_request() {
        return lead_time_request;
    }

    public void setLead_time_request(double lead_time_request) {
        this.lead_time_request = lead_time_request;
    }

    public String getLead_time_request_modified_by() {
        return lead_time_request_modified_by;
    }

    public void setLead_time_request_modified_by(String lead_time_request_modified_by) {
        this.lead_time_request_modified_by = lead_time_request_modified_by;
    }

    public String getLead_time_request_modified_date() {
        return lead_time_request_modified_date;
    }

    public void setLead_time_request_modified_date(String lead_time_request_modified_date) {
        this.lead_time_request_modified_date = lead_time_request_modified_date;
    }

    /**
     * Returns the String form, which differs in type from the two double lead-time values, so no
     * numeric check is possible here.
     */
    public String getActual_leadtime() {
        return actual_leadtime;
    }

    public void setActual_leadtime(String actual_leadtime) {
        this.actual_leadtime = actual_leadtime;
    }


    public String getAssigned_mechanics() {
        return assigned_mechanics;
    }

    public void setAssigned_mechanics(String assigned_mechanics) {
        this.assigned_mechanics = assigned_mechanics;
    }

    public String getAssigned_mechanics_modified_by() {
        return assigned_mechanics_modified_by;
    }

    public void setAssigned_mechanics_modified_by(String assigned_mechanics_modified_by) {
        this.assigned_mechanics_modified_by = assigned_mechanics_modified_by;
    }

    public String getAssigned_mechanics_modified_date() {
        return assigned_mechanics_modified_date;
    }

    public void setAssigned_mechanics_modified_date(String assigned_mechanics_modified_date) {
        this.assigned_mechanics_modified_date = assigned_mechanics_modified_date;
    }

    /**
     * Returns only the date part; plan_start_time must be read separately to get the full planned
     * moment.
     */
    public String getPlan_start_date() {
        return plan_start_date;
    }

    public void setPlan_start_date(String plan_start_date) {
        this.plan_start_date = plan_start_date;
    }

    public String getPlan_start_time() {
        return plan_start_time;
    }

    public void setPlan_start_time(String plan_start_time) {
        this.plan_start_time = plan_start_time;
    }

    public String getLast_modified_by() {
        return last_modified_by;
    }

    public void setLast_modified_by(String last_modified_by) {
        this.last_modified_by = last_modified_by;
    }

    public String getLast_modified_date() {
        return last_modified_date;
    }

    public void setLast_modified_date(String last_modified_date) {
        this.last_modified_date = last_modified_date;
    }

    public String getReason_start_time() {
        return reason_start_time;
    }

    public void setReason_start_time(String reason_start_time) {
        this.reason_start_time = reason_start_time;
    }

    public String getReason_start_time_modified_by() {
        return reason_start_time_modified_by;
    }

    public void setReason_start_time_modified_by(String reason_start_time_modified_by) {
        this.reason_start_time_modified_by = reason_start_time_modified_by;
    }

    public String getReason_start_time_modified_date() {
        return reason_start_time_modified_date;
    }

    public void setReason_start_time_modified_date(String reason_start_time_modified_date) {
        this.reason_start_time_modified_date = reason_start_time_modified_date;
    }

    /**
     * The remark slot getters return their fields independently, and each slot may be null while
     * the others hold text.
     */
    public String getRemarks_estimated_rfu_1() {
        return remarks_estimated_rfu_1;
    }

    public void setRemarks_estimated_rfu_1(String remarks_estimated_rfu_1) {
        this.remarks_estimated_rfu_1 = remarks_estimated_rfu_1;
    }

    public String getRemarks_estimated_rfu_1_modified_by() {
        return remarks_estimated_rfu_1_modified_by;
    }

    public void setRemarks_estimated_rfu_1_modified_by(String remarks_estimated_rfu_1_modified_by) {
        this.remarks_estimated_rfu_1_modified_by = remarks_estimated_rfu_1_modified_by;
    }

    public String getRemarks_estimated_rfu_1_modified_date() {
        return remarks_estimated_rfu_1_modified_date;
    }

    public void setRemarks_estimated_rfu_1_modified_date(String remarks_estimated_rfu_1_modified_date) {
        this.remarks_estimated_rfu_1_modified_date = remarks_estimated_rfu_1_modified_date;
    }

    public String getRemarks_estimated_rfu_2() {
        return remarks_estimated_rfu_2;
    }

    public void setRemarks_estimated_rfu_2(String remarks_estimated_rfu_2) {
        this.remarks_estimated_rfu_2 = remarks_estimated_rfu_2;
    }

    public String getRemarks_estimated_rfu_2_modified_by() {
        return remarks_estimated_rfu_2_modified_by;
    }

    public void setRemarks_estimated_rfu_2_modified_by(String remarks_estimated_rfu_2_modified_by) {
        this.remarks_estimated_rfu_2_modified_by = remarks_estimated_rfu_2_modified_by;
    }

    public String getRemarks_estimated_rfu_2_modified_date() {
        return remarks_estimated_rfu_2_modified_date;
    }

    public void setRemarks_estimated_rfu_2_modified_date(String remarks_estimated_rfu_2_modified_date) {
        this.remarks_estimated_rfu_2_modified_date = remarks_estimated_rfu_2_modified_date;
    }

    public String getRemarks_estimated_rfu_3() {
        return remarks_estimated_rfu_3;
    }

    public void setRemarks_estimated_rfu_3(String remarks_estimated_rfu_3) {
        this.remarks_estimated_rfu_3 = remarks_estimated_rfu_3;
    }

    public String getRemarks_estimated_rfu_3_modified_by() {
        return remarks_estimated_rfu_3_modified_by;
    }

    public void setRemarks_estimated_rfu_3_modified_by(String remarks_estimated_rfu_3_modified_by) {
        this.remarks_estimated_rfu_3_modified_by = remarks_estimated_rfu_3_modified_by;
    }

    public String getRemarks_estimated_rfu_3_modified_date() {
        return remarks_estimated_rfu_3_modified_date;
    }

    public void setRemarks_estimated_rfu_3_modified_date(String remarks_estimated_rfu_3_modified_date) {
        this.remarks_estimated_rfu_3_modified_date = remarks_estimated_rfu_3_modified_date;
    }

    /**
     * Update slot getters return whatever was last set, with no fallback to another slot.
     */
    public String getUpdate_estimated_rfu_1() {
        return update_estimated_rfu_1;
    }

    public void setUpdate_estimated_rfu_1(String update_estimated_rfu_1) {
        this.update_estimated_rfu_1 = update_estimated_rfu_1;
    }

    public String getUpdate_estimated_rfu_2() {
        return update_estimated_rfu_2;
    }

    public void setUpdate_estimated_rfu_2(String update_estimated_rfu_2) {
        this.update_estimated_rfu_2 = update_estimated_rfu_2;
    }

    public String getUpdate_estimated_rfu_3() {
        return update_estimated_rfu_3;
    }

    public void setUpdate_estimated_rfu_3(String update_estimated_rfu_3) {
        this.update_estimated_rfu_3 = update_estimated_rfu_3;
    }

    public String getEstimade_rfu() {
        return estimade_rfu;
    }

    public void setEstimade_rfu(String estimade_rfu) {
        this.estimade_rfu = estimade_rfu;
    }

    public String getActual_start_date() {
        return actual_start_date;
    }

    public void setActual_start_date(String actual_start_date) {
        this.actual_start_date = actual_start_date;
    }

    public String getActual_start_date_modified_by() {
        return actual_start_date_modified_by;
    }

    public void setActual_start_date_modified_by(String actual_start_date_modified_by) {
        this.actual_start_date_modified_by = actual_start_date_modified_by;
    }

    public String getActual_start_date_modified_date() {
        return actual_start_date_modified_date;
    }

    public void setActual_start_date_modified_date(String actual_start_date_modified_date) {
        this.actual_start_date_modified_date = actual_start_date_modified_date;
    }

    public String getActual_finish_date() {
        return actual_finish_date;
    }

    public void setActual_finish_date(String actual_finish_date) {
        this.actual_finish_date = actual_finish_date;
    }

    public String getActual_finish_date_modified_by() {
        return actual_finish_date_modified_by;
    }

    public void setActual_finish_date_modified_by(String actual_finish_date_modified_by) {
        this.actual_finish_date_modified_by = actual_finish_date_modified_by;
    }

    public String getActual_finish_date_modified_date() {
        return actual_finish_date_modified_date;
    }

    public void setActual_finish_date_modified_date(String actual_finish_date_modified_date) {
        this.actual_finish_date_modified_date = actual_finish_date_modified_date;
    }

    /**
     * Returns the int status paired with reason_start_time; the two are never synchronised by this
     * class.
     */
    public int getStatus_reason_start_time() {
        return status_reason_start_time;
    }

    public void setStatus_reason_start_time(int status_reason_start_time) {
        this.status_reason_start_time = status_reason_start_time;
    }

    public int getNext_service_hm() {
        return next_service_hm;
    }

    public void setNext_service_hm(int next_service_hm) {
        this.next_service_hm = next_service_hm;
    }

    /**
     * The value is read straight from the int field, so any value set above or below
     * next_service_hm is kept without comparison.
     */
    public int getActual_hm() {
        return actual_hm;
    }

    public void setActual_hm(int actual_hm) {
        this.actual_hm = actual_hm;
    }

    public String getActual_hm_modified_by() {
        return actual_hm_modified_by;
    }

    public void setActual_hm_modified_by(String actual_hm_modified_by) {
        this.actual_hm_modified_by = actual_hm_modified_by;
    }

    public String getActual_hm_modified_date() {
        return actual_hm_modified_date;
    }

    public void setActual_hm_modified_date(String actual_hm_modified_date) {
        this.actual_hm_modified_date = actual_hm_modified_date;
    }

    /**
     * Returns the int field unchanged, separate from actual_hm and next_service_hm.
     */
    public int getHm_final() {
        return hm_final;
    }

    public void setHm_final(int hm_final) {
        this.hm_final = hm_final;
    }

    public String getReason_unexecuted() {
        return reason_unexecuted;
    }

    public void setReason_unexecuted(String reason_unexecuted) {
        this.reason_unexecuted = reason_unexecuted;
    }

    public String getReason_unexecuted_modified_by() {
        return reason_unexecuted_modified_by;
    }

    public void setReason_unexecuted_modified_by(String reason_unexecuted_modified_by) {
        this.reason_unexecuted_modified_by = reason_unexecuted_modified_by;
    }

    public String getReason_unexecuted_modified_date() {
        return reason_unexecuted_modified_date;
    }

    public void setReason_unexecuted_modified_date(String reason_unexecuted_modified_date) {
        this.reason_unexecuted_modified_date = reason_unexecuted_modified_date;
    }

    public String getAdditional_reason_unexecuted() {
        return additional_reason_unexecuted;
    }

    public void setAdditional_reason_unexecuted(String additional_reason_unexecuted) {
        this.additional_reason_unexecuted = additional_reason_unexecuted;
    }

    public String getSubmit_fix_plan_created_by() {
        return submit_fix_plan_created_by;
    }

    public void setSubmit_fix_plan_created_by(String submit_fix_plan_created_by) {
        this.submit_fix_plan_created_by = submit_fix_plan_created_by;
    }

    public String getSubmit_fix_plan_created_date() {
        return submit_fix_plan_created_date;
    }

    public void setSubmit_fix_plan_created_date(String submit_fix_plan_created_date) {
        this.submit_fix_plan_created_date = submit_fix_plan_created_date;
    }

    public String getSubmit_rfu_modified_by() {
        return submit_rfu_modified_by;
    }

    public void setSubmit_rfu_modified_by(String submit_rfu_modified_by) {
        this.submit_rfu_modified_by = submit_rfu_modified_by;
    }

    public String getSubmit_rfu_modified_date() {
        return submit_rfu_modified_date;
    }

    public void setSubmit_rfu_modified_date(String submit_rfu_modified_date) {
        this.submit_rfu_modified_date = submit_rfu_modified_date;
    }

    /**
     * Returns the stored String unchanged, or null when it was never set.
     */
    public String getEgi() {
        return egi;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public int getNext_service_type() {
        return next_service_type;
    }

    public void setNext_service_type(int next_service_type) {
        this.next_service_type = next_service_type;
    }

    public int getAksesmodul() {
        return aksesmodul;
    }

    public void setAksesmodul(int aksesmodul) {
        this.aksesmodul = aksesmodul;
    }

    public int getCode_global_shif() {
        return code_global_shif;
    }

    public void setCode_global_shif(int code_global_shif) {
        this.code_global_shif = code_global_shif;
    }

    /**
     * Returns the numeric status, which defaults to 0 for records built without setting it.
     */
    public int getDocstatus() {
        return docstatus;
    }

    public void setDocstatus(int docstatus) {
        this.docstatus = docstatus;
    }

    public String getReschedule() {
        return reschedule;
    }

    public void setReschedule(String reschedule) {
        this.reschedule = reschedule;
    }

    public int getReschedule_code() {
        return reschedule_code;
    }

    public void setReschedule_code(int reschedule_code) {
        this.reschedule_code = reschedule_code;
    }

    public int getSubmit_code() {
        return submit_code;
    }

    public void setSubmit_code(int submit_code) {
        this.submit_code = submit_code;
    }

    /**
     * Returns the long exactly as stored; no clock or expiry logic in this class reads it.
     */
    public long getTimelimit() {
        return timelimit;
    }

    /**
     * Stores the long as given, and negative or zero values are accepted.
     */
    public void setTimelimit(long timelimit) {
        this.timelimit = timelimit;
    }



    /**
     * This getter sits apart from the other reason accessors, but it still reads the field
     * declared beside reason_start_time.
     */
    public String getAdditional_reason_start_time() {
        return additional_reason_start_time;
    }

    public void setAdditional_reason_start_time(String additional_reason_start_time) {
        this.additional_reason_start_time = additional_reason_start_time;
    }

    /**
     * Returns the int field, which defaults to 0 when unset.
     */
    public int getPart_req() {
        return part_req;
    }

    /**
     * Stores any int, with no range or count check applied.
     */
    public void setPart_req(int part_req) {
        this.part_req = part_req;
    }

}
