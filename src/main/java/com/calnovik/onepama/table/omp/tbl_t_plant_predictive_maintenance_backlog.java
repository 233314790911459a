/*
 * Sugar ORM record that holds one backlog row in a single flat table: work order and request
 * numbers, backlog and part data, planning dates, planner submit and approval details, gl remarks,
 * two photo links, and last-modified data. SugarRecord supplies the numeric id and save, find and
 * delete, and Sugar ORM reads the public fields directly when it persists, so the getters and
 * setters are a second path to the same values. No accessor validates or ties fields together, so
 * every related group, such as a status with its modified-by and modified-date pair, must be set
 * by the caller in the same step before save. Column names come from field names, so renaming a
 * field here points it at a different column.
 */
package com.calnovik.onepama.table.omp;

import com.orm.SugarRecord;

public class tbl_t_plant_predictive_maintenance_backlog extends SugarRecord {
    /**
     * wo_number, wr_number and no_backlog are plain String columns; none is declared unique, so
     * the table can hold several rows with the same number.
     */
    public String wo_number;
    public String wr_number;
    public String no_backlog;
    /**
     * A String column with no declared link to any other table, so a value here need not match a
     * stored part record.
     */
    public String pid_backlog_part;
    /**
     * A primitive int, so a new record reads 0 until setAction_taken is called.
     */
    public int action_taken;
    public String backlog_desc;
    /**
     * A primitive boolean that defaults to false, so the column always holds true or false and
     * never a missing value.
     */
    public boolean is_access;
    /**
     * part_availability is an int while warehouse_avaibility is a String, so numeric filters work
     * on the first and text filters on the second.
     */
    public int part_availability;
    public String warehouse_avaibility;
    /**
     * Both percentages are Strings, so any arithmetic needs parsing first, and SQL ordering is
     * textual: "9" sorts after "10".
     */
    public String percentage_part_backlog;
    public String percentage_part_availability;
    /**
     * eta is a String in whatever format the caller supplies, with no date parsing here.
     */
    public String eta;
    public String part_no;
    public String part_desc;
    public String stock_code;
    public String period;
    public String equip_no;
    public String egi;
    /**
     * An int with no range check, so negative quantities are stored as given.
     */
    public int quantity;
    public int sync;
    /**
     * The district code is the only district column in this class.
     */
    public String dstrct_code;
    public String maintenance_id;
    /**
     * Both next-service values are ints that read 0 on a new record, so 0 cannot be told apart
     * from a value that was never set.
     */
    public int next_service_type;
    public int next_service_hm;
    public String remarks_planer;
    /**
     * The planned start date and time are two separate Strings, so combining them into one moment
     * is up to the caller.
     */
    public String plan_start_date;
    public String plan_start_time;
    /**
     * submit_code is an int, and its modified-by and modified-date Strings are separate fields
     * that setSubmit_code does not update.
     */
    public int submit_code;
    public String submit_planner_modified_by;
    public String submit_planner_modified_date;
    /**
     * approval_planner and status are Strings, each with its own accessors, and changing either
     * one leaves approval_planner_modified_by and approval_planner_modified_date as they were.
     */
    public String approval_planner;
    public String status;
    public String approval_planner_modified_by;
    public String approval_planner_modified_date;
    /**
     * An int that defaults to 0, set only through setReschedule_code or the public field.
     */
    public int reschedule_code;
    public String cancelation_remark;
    /**
     * remark_gl and its two modified fields are three independent columns, so the remark can
     * change while the recorded author and date stay the same.
     */
    public String remark_gl;
    public String remark_gl_date_modified_by;
    public String remark_gl_date_modified_date;
    /**
     * Each photo has a link, an uploaded-by and an uploaded-time field, all Strings that are set
     * separately.
     */
    public String link_photo1;
    public String link_photo2;
    /**
     * last_modified_by and last_modified_date hold whatever the caller assigns; saving does not
     * fill them in.
     */
    public String last_modified_by;
    public String last_modified_date;
    public String photo1_uploaded_by;
    public String photo1_uploaded_time;
    public String photo2_uploaded_by;
    public String photo2_uploaded_time;

    public int getAction_taken() {
        return action_taken;
    }

    public String getApproval_planner() {
        return approval_planner;
    }

    public String getApproval_planner_modified_by() {
        return approval_planner_modified_by;
    }

    public String getApproval_planner_modified_date() {
        return approval_planner_modified_date;
    }

    public String getBacklog_desc() {
        return backlog_desc;
    }

    public String getCancelation_remark() {
        return cancelation_remark;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getEgi() {
        return egi;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public String getEta() {
        return eta;
    }

    public String getLast_modified_by() {
        return last_modified_by;
    }

    public String getLast_modified_date() {
        return last_modified_date;
    }

    public String getLink_photo1() {
        return link_photo1;
    }

    public String getLink_photo2() {
        return link_photo2;
    }

    public String getMaintenance_id() {
        return maintenance_id;
    }

    public int getNext_service_hm() {
        return next_service_hm;
    }

    public int getNext_service_type() {
        return next_service_type;
    }

    public String getNo_backlog() {
        return no_backlog;
    }

    public int getPart_availability() {
        return part_availability;
    }

    public String getPart_desc() {
        return part_desc;
    }

    public String getPart_no() {
        return part_no;
    }

    public String getPercentage_part_availability() {
        return percentage_part_availability;
    }

    public String getPercentage_part_backlog() {
        return percentage_part_backlog;
    }

    public String getPeriod() {
        return period;
    }

    public String getPhoto1_uploaded_by() {
        return photo1_uploaded_by;
    }

    public String getPhoto1_uploaded_time() {
        return photo1_uploaded_time;
    }

    public String getPhoto2_uploaded_by() {
        return photo2_uploaded_by;
    }

    public String getPhoto2_uploaded_time() {
        return photo2_uploaded_time;
    }

    public String getPid_backlog_part() {
        return pid_backlog_part;
    }

    public String getPlan_start_date() {
        return plan_start_date;
    }

    public String getPlan_start_time() {
        return plan_start_time;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getRemark_gl() {
        return remark_gl;
    }

    public String getRemark_gl_date_modified_by() {
        return remark_gl_date_modified_by;
    }

    public String getRemark_gl_date_modified_date() {
        return remark_gl_date_modified_date;
    }

    public String getRemarks_planer() {
        return remarks_planer;
    }

    public int getReschedule_code() {
        return reschedule_code;
    }

    public String getStatus() {
        return status;
    }

    public String getStock_code() {
        return stock_code;
    }

    public int getSubmit_code() {
        return submit_code;
    }

    public String getSubmit_planner_modified_by() {
        return submit_planner_modified_by;
    }

    public String getSubmit_planner_modified_date() {
        return submit_planner_modified_date;
    }

    public int getSync() {
        return sync;
    }

    public String getWarehouse_avaibility() {
        return warehouse_avaibility;
    }

    public String getWo_number() {
        return wo_number;
    }

    public String getWr_number() {
        return wr_number;
    }

    /**
     * The JavaBean "is" prefix on a field already named is_access gives the getter name
     * isIs_access; renaming it changes the accessor name that callers and any bean-based tools
     * use.
     */
    public boolean isIs_access() {
        return is_access;
    }

    public void setAction_taken(int action_taken) {
        this.action_taken = action_taken;
    }

    public void setApproval_planner(String approval_planner) {
        this.approval_planner = approval_planner;
    }

    public void setApproval_planner_modified_by(String approval_planner_modified_by) {
        this.approval_planner_modified_by = approval_planner_modified_by;
    }

    public void setApproval_planner_modified_date(String approval_planner_modified_date) {
        this.approval_planner_modified_date = approval_planner_modified_date;
    }

    public void setBacklog_desc(String backlog_desc) {
        this.backlog_desc = backlog_desc;
    }

    public void setCancelation_remark(String cancelation_remark) {
        this.cancelation_remark = cancelation_remark;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    public void setIs_access(boolean is_access) {
        this.is_access = is_access;
    }

    public void setLast_modified_by(String last_modified_by) {
        this.last_modified_by = last_modified_by;
    }

    public void setLast_modified_date(String last_modified_date) {
        this.last_modified_date = last_modified_date;
    }

    public void setLink_photo1(String link_photo1) {
        this.link_photo1 = link_photo1;
    }

    public void setLink_photo2(String link_photo2) {
        this.link_photo2 = link_photo2;
    }

    public void setMaintenance_id(String maintenance_id) {
        this.maintenance_id = maintenance_id;
    }

    public void setNext_service_hm(int next_service_hm) {
        this.next_service_hm = next_service_hm;
    }

    public void setNext_service_type(int next_service_type) {
        this.next_service_type = next_service_type;
    }

    public void setNo_backlog(String no_backlog) {
        this.no_backlog = no_backlog;
    }

    /**
     * Stores any int as given, including negative values.
     */
    public void setPart_availability(int part_availability) {
        this.part_availability = part_availability;
    }

    public void setPart_desc(String part_desc) {
        this.part_desc = part_desc;
    }

    public void setPart_no(String part_no) {
        this.part_no = part_no;
    }

    public void setPercentage_part_availability(String percentage_part_availability) {
        this.percentage_part_availability = percentage_part_availability;
    }

    public void setPercentage_part_backlog(String percentage_part_backlog) {
        this.percentage_part_backlog = percentage_part_backlog;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPhoto1_uploaded_by(String photo1_uploaded_by) {
        this.photo1_uploaded_by = photo1_uploaded_by;
    }

    public void setPhoto1_uploaded_time(String photo1_uploaded_time) {
        this.photo1_uploaded_time = photo1_uploaded_time;
    }

    public void setPhoto2_uploaded_by(String photo2_uploaded_by) {
        this.photo2_uploaded_by = photo2_uploaded_by;
    }

    public void setPhoto2_uploaded_time(String photo2_uploaded_time) {
        this.photo2_uploaded_time = photo2_uploaded_time;
    }

    public void setPid_backlog_part(String pid_backlog_part) {
        this.pid_backlog_part = pid_backlog_part;
    }

    public void setPlan_start_date(String plan_start_date) {
        this.plan_start_date = plan_start_date;
    }

    public void setPlan_start_time(String plan_start_time) {
        this.plan_start_time = plan_start_time;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRemark_gl(String remark_gl) {
        this.remark_gl = remark_gl;
    }

    public void setRemark_gl_date_modified_by(String remark_gl_date_modified_by) {
        this.remark_gl_date_modified_by = remark_gl_date_modified_by;
    }

    public void setRemark_gl_date_modified_date(String remark_gl_date_modified_date) {
        this.remark_gl_date_modified_date = remark_gl_date_modified_date;
    }

    public void setRemarks_planer(String remarks_planer) {
        this.remarks_planer = remarks_planer;
    }

    /**
     * Assigns only reschedule_code; plan_start_date and plan_start_time stay as they were.
     */
    public void setReschedule_code(int reschedule_code) {
        this.reschedule_code = reschedule_code;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public void setSubmit_code(int submit_code) {
        this.submit_code = submit_code;
    }

    public void setSubmit_planner_modified_by(String submit_planner_modified_by) {
        this.submit_planner_modified_by = submit_planner_modified_by;
    }

    public void setSubmit_planner_modified_date(String submit_planner_modified_date) {
        this.submit_planner_modified_date = submit_planner_modified_date;
    }

    public void setSync(int sync) { }

    public void setWarehouse_avaibility(String warehouse_avaibility) {
        this.warehouse_avaibility = warehouse_avaibility;
    }

    public void setWo_number(String wo_number) {
        this.wo_number = wo_number;
    }

    public void setWr_number(String wr_number) {
        this.wr_number = wr_number;
    }
}
