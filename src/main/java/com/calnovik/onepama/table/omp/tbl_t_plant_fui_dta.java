/*
 * Defines a persistent record whose public fields describe one item tied to a piece of equipment.
 * The fields hold identifiers, the district code, and action, period, condition and status text.
 * They also record who executed, submitted, approved or deleted the item and when, two photo links
 * with their upload details, and several integer codes and flags. Extending SugarRecord lets the
 * ORM store and load instances, with the fields acting as columns. Callers may use the public
 * fields directly or the paired accessors, which touch the same fields; every setter but setSync
 * stores its argument unchanged.
 */
package com.calnovik.onepama.table.omp;

import com.orm.SugarRecord;

/**
 * Because the fields are public and non-static, the ORM treats each one as a column, so renaming a
 * field changes the column it is saved to and read from.
 */
public class tbl_t_plant_fui_dta extends SugarRecord {
    /**
     * Stored as text, and nothing in this class parses or validates any String field, so null,
     * empty or malformed values are kept as given.
     */
    public String maintenance_id;

    public String fui_number;

    public String parameter_fui;
    public String equip_no;
    public String dstrct_code;
    public String action;
    public String period;
    public String condition;
    public String status;
    public String last_refresh_by;
    /**
     * Integer fields start at 0 on a new instance, so a record whose last_fui was never assigned
     * reads 0 rather than a missing value.
     */
    public int last_fui;
    /**
     * Times such as this are plain strings, so ordering or comparing them depends entirely on the
     * format the caller writes.
     */
    public String executed_time;
    public String cancellation_remark;
    public String cancellation_remark_detail;
    public String doc_id_fui_master;
    /**
     * check_code and delete_code are free integers here, and the class places no range on them.
     */
    public int check_code;
    public int delete_code;
    public String photo1_uploaded_by;
    public String photo1_uploaded_time;
    public String photo2_uploaded_by;
    public String photo2_uploaded_time;
    public String executed_by;
    public String egi;
    public String machine_serial_no;
    public String result;
    public String deleted_by;
    public String deleted_time;
    /**
     * submit_ps and submit_code are independent integers, so setting one leaves the other
     * untouched.
     */
    public int submit_ps;
    public int submit_code;
    public String execution_code;
    public int flag_update_fui;
    public String link_photo1;
    public String link_photo2;
    /**
     * Numeric link to a condition/action entry, unlike doc_id_fui_master, which is kept as text.
     */
    public int parameter_fui_condition_action_id;
    public String submitted_by;
    public String submitted_time;
    public String approved_by;
    public String approved_time;

    public String remark_pe;
    /**
     * Defaults to false on a new instance, and its getter is named isIs_access to follow the
     * boolean getter form.
     */
    public boolean is_access;
    /**
     * Because setSync ignores its argument, assigning this public field directly is the only way
     * shown to change what getSync returns.
     */
    public int sync;
    /**
     * Getters return the field as it stands, so a value written straight to the public field is
     * visible here immediately.
     */
    public String getDoc_id_fui_master() {
        return doc_id_fui_master;
    }

    public int getLast_fui() {
        return last_fui;
    }

    public String getLast_refresh_by() {
        return last_refresh_by;
    }

    public String getFui_number() {
        return fui_number;
    }

    /**
     * Accepts null and overwrites any earlier value without checks.
     */
    public void setFui_number(String fui_number) {
        this.fui_number = fui_number;
    }

    public int getDelete_code() {
        return delete_code;
    }

    public void setDelete_code(int delete_code) {
        this.delete_code = delete_code;
    }

    public int getCheck_code() {
        return check_code;
    }

    public void setCheck_code(int check_code) {
        this.check_code = check_code;
    }

    public int getParameter_fui_condition_action_id() {
        return parameter_fui_condition_action_id;
    }

    public String getSubmitted_time() {
        return submitted_time;
    }

    public void setSubmitted_time(String submitted_time) {
        this.submitted_time = submitted_time;
    }

    public String getSubmitted_by() {
        return submitted_by;
    }

    public void setSubmitted_by(String submitted_by) {
        this.submitted_by = submitted_by;
    }

    public int getFlag_update_fui() {
        return flag_update_fui;
    }

    /**
     * Returns whatever string was last assigned, or null if none was.
     */
    public String getExecuted_time() {
        return executed_time;
    }


    public int getSubmit_code() {
        return submit_code;
    }

    public String getExecuted_by() {
        return executed_by;
    }

    public String getResult() {
        return result;
    }

    public int getSubmit_ps() {
        return submit_ps;
    }

    public String getCondition() {
        return condition;
    }


    public String getApproved_by() {
        return approved_by;
    }

    public void setApproved_by(String approved_by) {
        this.approved_by = approved_by;
    }

    public String getApproved_time() {
        return approved_time;
    }

    public void setApproved_time(String approved_time) {
        this.approved_time = approved_time;
    }





    public String getEgi() {
        return egi;
    }




    public String getMaintenance_id() {
        return maintenance_id;
    }

    public void setMaintenance_id(String maintenance_id) {
        this.maintenance_id = maintenance_id;
    }

    public String getParameter_fui() {
        return parameter_fui;
    }


    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setMachine_serial_no(String machine_serial_no) {
        this.machine_serial_no = machine_serial_no;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeleted_time() {
        return deleted_time;
    }

    public void setDeleted_time(String deleted_time) {
        this.deleted_time = deleted_time;
    }

    public String getDeleted_by() {
        return deleted_by;
    }

    public void setDeleted_by(String deleted_by) {
        this.deleted_by = deleted_by;
    }

    public String getMachine_serial_no() {
        return machine_serial_no;
    }



    public String getCancellation_remark() {
        return cancellation_remark;
    }

    /**
     * This setter sits apart from its getter, but both touch the same field, so the order of
     * declaration has no effect.
     */
    public void setExecuted_time(String executed_time) {
        this.executed_time = executed_time;
    }

    public void setCancellation_remark(String cancellation_remark) {
        this.cancellation_remark = cancellation_remark;
    }

    /**
     * Returns the field as last assigned directly; for example, after sync = 1 and then
     * setSync(0), this still returns 1.
     */
    public int getSync() {
        return sync;
    }

    // Does not store the value.
    public void setSync(int sync) {
    }

    public void setLast_fui(int last_fui) {
        this.last_fui = last_fui;
    }

    public void setDoc_id_fui_master(String doc_id_fui_master) {
        this.doc_id_fui_master = doc_id_fui_master;
    }

    public void setLast_refresh_by(String last_refresh_by) {
        this.last_refresh_by = last_refresh_by;
    }

    public void setParameter_fui(String parameter_fui) {
        this.parameter_fui = parameter_fui;
    }

    public String getCancellation_remark_detail() {
        return cancellation_remark_detail;
    }

    public void setCancellation_remark_detail(String cancellation_remark_detail) {
        this.cancellation_remark_detail = cancellation_remark_detail;
    }


    public String getRemark_pe() {
        return remark_pe;
    }

    public void setRemark_pe(String remark_pe) {
        this.remark_pe = remark_pe;
    }


    public String getPhoto1_uploaded_by() {
        return photo1_uploaded_by;
    }

    public void setPhoto1_uploaded_by(String photo1_uploaded_by) {
        this.photo1_uploaded_by = photo1_uploaded_by;
    }

    public String getPhoto1_uploaded_time() {
        return photo1_uploaded_time;
    }

    public void setPhoto1_uploaded_time(String photo1_uploaded_time) {
        this.photo1_uploaded_time = photo1_uploaded_time;
    }

    public String getPhoto2_uploaded_by() {
        return photo2_uploaded_by;
    }

    public void setPhoto2_uploaded_by(String photo2_uploaded_by) {
        this.photo2_uploaded_by = photo2_uploaded_by;
    }

    public String getPhoto2_uploaded_time() {
        return photo2_uploaded_time;
    }

    public void setPhoto2_uploaded_time(String photo2_uploaded_time) {
        this.photo2_uploaded_time = photo2_uploaded_time;
    }

    public String getLink_photo1() {
        return link_photo1;
    }

    public String getLink_photo2() {
        return link_photo2;
    }

    public void setLink_photo2(String link_photo2) {
        this.link_photo2 = link_photo2;
    }

    public void setLink_photo1(String link_photo1) {
        this.link_photo1 = link_photo1;
    }

    /**
     * Reports the stored flag, which is false until setIs_access(true) or a direct assignment
     * changes it.
     */
    public boolean isIs_access() {
        return is_access;
    }

    public void setIs_access(boolean is_access) {
        this.is_access = is_access;
    }

    /**
     * Replaces the flag outright and does not combine it with the previous value, so setting 2
     * after 1 leaves 2.
     */
    public void setFlag_update_fui(int flag_update_fui) {
        this.flag_update_fui = flag_update_fui;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getExecution_code() {
        return execution_code;
    }

    public void setExecution_code(String execution_code) {
        this.execution_code = execution_code;
    }

    public void setExecuted_by(String executed_by) {
        this.executed_by = executed_by;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    /**
     * Stores the id as given; 0 is also what an unset id reads, so callers cannot tell the two
     * apart from this value alone.
     */
    public void setParameter_fui_condition_action_id(int parameter_fui_condition_action_id) {
        this.parameter_fui_condition_action_id = parameter_fui_condition_action_id;
    }

    public void setSubmit_code(int submit_code) {
        this.submit_code = submit_code;
    }

    /**
     * Like the other setters, this stores only its own field and leaves every other field
     * unchanged.
     */
    public void setSubmit_ps(int submit_ps) {
        this.submit_ps = submit_ps;
    }
}
