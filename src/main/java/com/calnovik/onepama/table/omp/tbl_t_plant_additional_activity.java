/*
 * Holds one plant_additional_activity row as a Sugar ORM record: SugarRecord maps the public
 * fields to table columns and supplies the id and persistence calls. The row carries identifiers,
 * scheduling and result text, approval, cancellation and reschedule remarks, and two photo slots.
 * It also holds whole-number service and interval counters, eight float measurements, a double
 * delta_interval and the is_active and is_access flags. Each method is a single-field getter or
 * setter with no validation, so cross-field rules, such as a min not exceeding its max, are not
 * enforced here.
 */
package com.calnovik.onepama.table.omp;

import com.orm.SugarRecord;

public class tbl_t_plant_additional_activity extends SugarRecord {
    /**
     * Dates and times here, such as plan_start_date and approved_time, are Strings, so the record
     * enforces no format and SQLite compares them as text; component and component_id, like the
     * other name and id pairs, are independent columns.
     */
    public String proker_id, activity_id, wo,wr, equip_no,activity_no,component, component_id,maintenance_id,
            plan_start_date, period, activity,maintenance_type,result,activity_type,reschedule_remark,
            created_by, created_date, dstrct_code, modified_by, modified_date,cancellation_remark,no_convert,approved_time,approved_by,
            link_photo1, link_photo2,photo1_uploaded_time,photo1_uploaded_by, photo2_uploaded_time,photo2_uploaded_by, approval_reason;

    /**
     * The int counters start at 0. next_service_hm_min, next_service_hm and next_service_hm_max
     * are stored separately, with no check that the value lies between min and max, and interval
     * is likewise not checked against interval_max.
     */
    public int interval_max, interval,next_service_hm_min, next_service_hm_max, next_service_hm, submit_code, hm_final;

    /**
     * The eight measurements are single-precision floats holding about seven significant digits:
     * 123456.78 is stored as 123456.78125, because the float spacing near that value is 0.0078125.
     */
    public float measurement_1,measurement_2,measurement_3,measurement_4,measurement_5,measurement_6,measurement_7,measurement_8;
    /**
     * delta_interval is a double, unlike the int interval fields, so it can hold a fractional
     * difference; nothing in this class computes it from interval or interval_max.
     */
    public double delta_interval;
    /**
     * Both flags start false, so a new record is inactive and without access until they are set.
     */
    public boolean is_active,is_access;

    public String getActivity() {
        return activity;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public String getActivity_no() {
        return activity_no;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public String getApproval_reason() {
        return approval_reason;
    }

    public String getApproved_by() {
        return approved_by;
    }

    public String getApproved_time() {
        return approved_time;
    }

    public String getCancellation_remark() {
        return cancellation_remark;
    }

    public String getComponent() {
        return component;
    }

    public String getComponent_id() {
        return component_id;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public double getDelta_interval() {
        return delta_interval;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getEquip_no() {
        return equip_no;
    }

    /**
     * Returns hm_final, which is 0 if it was never set; that is indistinguishable here from a real
     * reading of 0.
     */
    public int getHm_final() {
        return hm_final;
    }

    public int getInterval() {
        return interval;
    }

    public int getInterval_max() {
        return interval_max;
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

    public String getMaintenance_type() {
        return maintenance_type;
    }

    /**
     * Returns the float as stored, so a value set with more than about seven significant digits
     * comes back rounded.
     */
    public float getMeasurement_1() {
        return measurement_1;
    }

    public float getMeasurement_2() {
        return measurement_2;
    }

    public float getMeasurement_3() {
        return measurement_3;
    }

    public float getMeasurement_4() {
        return measurement_4;
    }

    public float getMeasurement_5() {
        return measurement_5;
    }

    public float getMeasurement_6() {
        return measurement_6;
    }

    public float getMeasurement_7() {
        return measurement_7;
    }

    public float getMeasurement_8() {
        return measurement_8;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    /**
     * Returns next_service_hm alone; it is not clamped to the min and max fields.
     */
    public int getNext_service_hm() {
        return next_service_hm;
    }

    public int getNext_service_hm_max() {
        return next_service_hm_max;
    }

    public int getNext_service_hm_min() {
        return next_service_hm_min;
    }

    public String getNo_convert() {
        return no_convert;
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

    public String getPlan_start_date() {
        return plan_start_date;
    }

    public String getProker_id() {
        return proker_id;
    }

    public String getReschedule_remark() {
        return reschedule_remark;
    }

    public String getResult() {
        return result;
    }

    /**
     * submit_code is a bare int with no set of allowed values defined here; it reads 0 before any
     * set.
     */
    public int getSubmit_code() {
        return submit_code;
    }

    public String getWo() {
        return wo;
    }

    public String getWr() {
        return wr;
    }

    public boolean isIs_access() {
        return is_access;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setActivity_no(String activity_no) {
        this.activity_no = activity_no;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public void setApproval_reason(String approval_reason) {
        this.approval_reason = approval_reason;
    }

    public void setApproved_by(String approved_by) {
        this.approved_by = approved_by;
    }

    /**
     * approved_time and approved_by are set by separate calls, and nothing requires both to be
     * present.
     */
    public void setApproved_time(String approved_time) {
        this.approved_time = approved_time;
    }

    public void setCancellation_remark(String cancellation_remark) {
        this.cancellation_remark = cancellation_remark;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public void setComponent_id(String component_id) {
        this.component_id = component_id;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    /**
     * Stores delta_interval without comparing it to interval or interval_max.
     */
    public void setDelta_interval(double delta_interval) {
        this.delta_interval = delta_interval;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public void setHm_final(int hm_final) {
        this.hm_final = hm_final;
    }

    /**
     * Sets interval only and leaves interval_max unchanged, so a caller changing both must call
     * each setter.
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setInterval_max(int interval_max) {
        this.interval_max = interval_max;
    }

    public void setIs_access(boolean is_access) {
        this.is_access = is_access;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    /**
     * For each photo slot, the link, upload time and uploader are separate fields; setting the
     * link leaves the matching time and uploader as they were.
     */
    public void setLink_photo1(String link_photo1) {
        this.link_photo1 = link_photo1;
    }

    public void setLink_photo2(String link_photo2) {
        this.link_photo2 = link_photo2;
    }

    public void setMaintenance_id(String maintenance_id) {
        this.maintenance_id = maintenance_id;
    }

    public void setMaintenance_type(String maintenance_type) {
        this.maintenance_type = maintenance_type;
    }

    /**
     * Takes a float, so a double argument needs an explicit cast, and the stored value is rounded
     * to float precision.
     */
    public void setMeasurement_1(float measurement_1) {
        this.measurement_1 = measurement_1;
    }

    public void setMeasurement_2(float measurement_2) {
        this.measurement_2 = measurement_2;
    }

    public void setMeasurement_3(float measurement_3) {
        this.measurement_3 = measurement_3;
    }

    public void setMeasurement_4(float measurement_4) {
        this.measurement_4 = measurement_4;
    }

    public void setMeasurement_5(float measurement_5) {
        this.measurement_5 = measurement_5;
    }

    public void setMeasurement_6(float measurement_6) {
        this.measurement_6 = measurement_6;
    }

    public void setMeasurement_7(float measurement_7) {
        this.measurement_7 = measurement_7;
    }

    public void setMeasurement_8(float measurement_8) {
        this.measurement_8 = measurement_8;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    /**
     * Sets next_service_hm without checking it against next_service_hm_min or next_service_hm_max,
     * which have their own setters.
     */
    public void setNext_service_hm(int next_service_hm) {
        this.next_service_hm = next_service_hm;
    }

    public void setNext_service_hm_max(int next_service_hm_max) {
        this.next_service_hm_max = next_service_hm_max;
    }

    public void setNext_service_hm_min(int next_service_hm_min) {
        this.next_service_hm_min = next_service_hm_min;
    }

    public void setNo_convert(String no_convert) {
        this.no_convert = no_convert;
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

    /**
     * plan_start_date is stored as the exact string given; no parsing or format check happens.
     */
    public void setPlan_start_date(String plan_start_date) {
        this.plan_start_date = plan_start_date;
    }

    public void setProker_id(String proker_id) {
        this.proker_id = proker_id;
    }

    public void setReschedule_remark(String reschedule_remark) {
        this.reschedule_remark = reschedule_remark;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSubmit_code(int submit_code) {
        this.submit_code = submit_code;
    }

    public void setWo(String wo) {
        this.wo = wo;
    }

    public void setWr(String wr) {
        this.wr = wr;
    }
}
