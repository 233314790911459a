/*
 * Holds one work-order record as a Sugar ORM entity. Because the class extends SugarRecord, its
 * public fields become the columns of a local table, and inherited methods such as save and find
 * write and read instances. Callers fill a record either by assigning the public fields directly
 * or through the paired setters, then read it back the same way. Each accessor only returns or
 * stores its field, with no validation, conversion or side effects. Dates and times are kept as
 * strings, so their format is whatever the writer supplied.
 */
package com.calnovik.tma.model;

import com.orm.SugarRecord;

/**
 * Inherits the record id and the save, find and delete operations from SugarRecord, so no
 * persistence code is written in this class.
 */
public class ClsWoEllipse extends SugarRecord {
    /**
     * job_dur_hours is text even though est_dur_hrs further down is a double, so code that adds
     * durations must parse this one first.
     */
    public String dstrct_code, work_order, modified_by, pid, wo_task_no, job_dur_hours;
    /**
     * Every field in these three declarations is a String and starts as null, so a null read means
     * the column was never assigned. The wo_job_codex1 to wo_job_codex10 group has its own getter
     * and setter for each index.
     */
    public String originator_id, safety_instr, wo_job_codex1, wo_job_codex7, wo_job_codex5, wo_job_codex10, wo_job_codex6, job_dur_start, wo_job_codex3, modified_date, plan_fin_time, wo_job_codex2, maint_type, job_dur_date, plan_fin_date, orig_priority, std_job_no, wo_job_codex4, complete_instr, wo_type, closed_time,unit_of_work,job_desc_code;
    /**
     * Among these is the planned start date and time, which pair with plan_fin_date and
     * plan_fin_time declared on the line above.
     */
    public String plan_str_time, completed_by, seq_no, out_serv_date,dstrct_acct_code,plan_str_date,closed_dt,failure_part,completed_code,wo_desc,job_dur_code,job_dur_finish,comp_code,wo_job_codex9,wo_job_codex8,equip_no;
    /**
     * A primitive double, so an unset record reads 0.0 rather than null, and a missing value
     * cannot be told apart from a real zero.
     */
    public double units_required;

    /**
     * Each getter returns the field itself. String values are immutable, so a caller cannot change
     * the record through what a String getter returns.
     */
    public String getClosed_dt() {
        return closed_dt;
    }

    public String getClosed_time() {
        return closed_time;
    }

    public String getComp_code() {
        return comp_code;
    }

    public String getComplete_instr() {
        return complete_instr;
    }

    public String getCompleted_by() {
        return completed_by;
    }

    public String getCompleted_code() {
        return completed_code;
    }

    public String getDstrct_acct_code() {
        return dstrct_acct_code;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getEquip_no() {
        return equip_no;
    }

    /**
     * Reads est_dur_hrs, which is declared just after this method; Java lets a method body use a
     * field declared later in the class.
     */
    public double getEst_dur_hrs() {
        return est_dur_hrs;
    }

    public String getFailure_part() {
        return failure_part;
    }

    /**
     * Declared between the methods, yet it is an ordinary public column like the fields at the
     * top; its place in the class changes nothing. Like units_required, it reads 0.0 until set.
     */
    public double est_dur_hrs;

    public String getJob_desc_code() {
        return job_desc_code;
    }

    public String getJob_dur_code() {
        return job_dur_code;
    }

    public String getJob_dur_date() {
        return job_dur_date;
    }

    public String getJob_dur_finish() {
        return job_dur_finish;
    }

    public String getJob_dur_hours() {
        return job_dur_hours;
    }

    public String getJob_dur_start() {
        return job_dur_start;
    }

    public String getMaint_type() {
        return maint_type;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getOrig_priority() {
        return orig_priority;
    }

    public String getOriginator_id() {
        return originator_id;
    }

    public String getOut_serv_date() {
        return out_serv_date;
    }

    public String getPid() {
        return pid;
    }

    public String getPlan_fin_date() {
        return plan_fin_date;
    }

    public String getPlan_fin_time() {
        return plan_fin_time;
    }

    public String getPlan_str_date() {
        return plan_str_date;
    }

    public String getPlan_str_time() {
        return plan_str_time;
    }

    public String getSafety_instr() {
        return safety_instr;
    }

    public String getSeq_no() {
        return seq_no;
    }

    public String getStd_job_no() {
        return std_job_no;
    }

    public String getUnit_of_work() {
        return unit_of_work;
    }

    /**
     * Returns the primitive value, so callers never receive null here, even for a record whose
     * quantity was never filled.
     */
    public double getUnits_required() {
        return units_required;
    }

    public String getWo_desc() {
        return wo_desc;
    }

    public String getWo_job_codex1() {
        return wo_job_codex1;
    }

    public String getWo_job_codex10() {
        return wo_job_codex10;
    }

    public String getWo_job_codex2() {
        return wo_job_codex2;
    }

    public String getWo_job_codex3() {
        return wo_job_codex3;
    }

    public String getWo_job_codex4() {
        return wo_job_codex4;
    }

    public String getWo_job_codex5() {
        return wo_job_codex5;
    }

    public String getWo_job_codex6() {
        return wo_job_codex6;
    }

    public String getWo_job_codex7() {
        return wo_job_codex7;
    }

    public String getWo_job_codex8() {
        return wo_job_codex8;
    }

    public String getWo_job_codex9() {
        return wo_job_codex9;
    }

    public String getWo_task_no() {
        return wo_task_no;
    }

    public String getWo_type() {
        return wo_type;
    }

    /**
     * Reads work_group, the String field declared at the very end of the class.
     */
    public String getWork_group() {
        return work_group;
    }

    public String getWork_order() {
        return work_order;
    }

    /**
     * Each setter stores its argument as given, null included, and does not save. The change
     * reaches the table only once save is called on the record.
     */
    public void setClosed_dt(String closed_dt) {
        this.closed_dt = closed_dt;
    }

    public void setClosed_time(String closed_time) {
        this.closed_time = closed_time;
    }

    public void setComp_code(String comp_code) {
        this.comp_code = comp_code;
    }

    public void setComplete_instr(String complete_instr) {
        this.complete_instr = complete_instr;
    }

    public void setCompleted_by(String completed_by) {
        this.completed_by = completed_by;
    }

    public void setCompleted_code(String completed_code) {
        this.completed_code = completed_code;
    }

    public void setDstrct_acct_code(String dstrct_acct_code) {
        this.dstrct_acct_code = dstrct_acct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    /**
     * Accepts any double, negative values and NaN included, because nothing here checks the range.
     */
    public void setEst_dur_hrs(double est_dur_hrs) {
        this.est_dur_hrs = est_dur_hrs;
    }

    public void setFailure_part(String failure_part) {
        this.failure_part = failure_part;
    }

    public void setJob_desc_code(String job_desc_code) {
        this.job_desc_code = job_desc_code;
    }

    public void setJob_dur_code(String job_dur_code) {
        this.job_dur_code = job_dur_code;
    }

    public void setJob_dur_date(String job_dur_date) {
        this.job_dur_date = job_dur_date;
    }

    public void setJob_dur_finish(String job_dur_finish) {
        this.job_dur_finish = job_dur_finish;
    }

    public void setJob_dur_hours(String job_dur_hours) {
        this.job_dur_hours = job_dur_hours;
    }

    public void setJob_dur_start(String job_dur_start) {
        this.job_dur_start = job_dur_start;
    }

    public void setMaint_type(String maint_type) {
        this.maint_type = maint_type;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setOrig_priority(String orig_priority) {
        this.orig_priority = orig_priority;
    }

    public void setOriginator_id(String originator_id) {
        this.originator_id = originator_id;
    }

    public void setOut_serv_date(String out_serv_date) {
        this.out_serv_date = out_serv_date;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPlan_fin_date(String plan_fin_date) {
        this.plan_fin_date = plan_fin_date;
    }

    public void setPlan_fin_time(String plan_fin_time) {
        this.plan_fin_time = plan_fin_time;
    }

    public void setPlan_str_date(String plan_str_date) {
        this.plan_str_date = plan_str_date;
    }

    public void setPlan_str_time(String plan_str_time) {
        this.plan_str_time = plan_str_time;
    }

    public void setSafety_instr(String safety_instr) {
        this.safety_instr = safety_instr;
    }

    public void setSeq_no(String seq_no) {
        this.seq_no = seq_no;
    }

    public void setStd_job_no(String std_job_no) {
        this.std_job_no = std_job_no;
    }

    public void setUnit_of_work(String unit_of_work) {
        this.unit_of_work = unit_of_work;
    }

    /**
     * Like setEst_dur_hrs, this stores the quantity without any range check; for example, -1.5 is
     * kept as -1.5.
     */
    public void setUnits_required(double units_required) {
        this.units_required = units_required;
    }

    public void setWo_desc(String wo_desc) {
        this.wo_desc = wo_desc;
    }

    public void setWo_job_codex1(String wo_job_codex1) {
        this.wo_job_codex1 = wo_job_codex1;
    }

    public void setWo_job_codex10(String wo_job_codex10) {
        this.wo_job_codex10 = wo_job_codex10;
    }

    public void setWo_job_codex2(String wo_job_codex2) {
        this.wo_job_codex2 = wo_job_codex2;
    }

    public void setWo_job_codex3(String wo_job_codex3) {
        this.wo_job_codex3 = wo_job_codex3;
    }

    public void setWo_job_codex4(String wo_job_codex4) {
        this.wo_job_codex4 = wo_job_codex4;
    }

    public void setWo_job_codex5(String wo_job_codex5) {
        this.wo_job_codex5 = wo_job_codex5;
    }

    public void setWo_job_codex6(String wo_job_codex6) {
        this.wo_job_codex6 = wo_job_codex6;
    }

    public void setWo_job_codex7(String wo_job_codex7) {
        this.wo_job_codex7 = wo_job_codex7;
    }

    public void setWo_job_codex8(String wo_job_codex8) {
        this.wo_job_codex8 = wo_job_codex8;
    }

    public void setWo_job_codex9(String wo_job_codex9) {
        this.wo_job_codex9 = wo_job_codex9;
    }

    public void setWo_task_no(String wo_task_no) {
        this.wo_task_no = wo_task_no;
    }

    public void setWo_type(String wo_type) {
        this.wo_type = wo_type;
    }

    /**
     * Has the same effect as assigning the public work_group field directly.
     */
    public void setWork_group(String work_group) {
        this.work_group = work_group;
    }

    public void setWork_order(String work_order) {
        this.work_order = work_order;
    }

    /**
     * The last column of the record. Because it is public, code can write it without calling
     * setWork_group.
     */
    public String work_group;

}
