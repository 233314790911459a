/*
 * Holds one row as a Sugar ORM record, made of string columns, ten numbered wo_job_codex slots and
 * an int aging. Values move only between each field and its own getter and setter, with no null
 * handling, parsing or cross-field logic. The class never writes a field by itself; every value
 * comes from Sugar ORM loading, a setter or a direct field write.
 */
package com.calnovik.onepama.table.tma;

import com.orm.SugarRecord;

public class vw_task_wo_ellipse extends SugarRecord {

    /**
     * Unlike tbl_tma_task.getWo_ellipse, the getter here returns this field without nullToBlank,
     * so the same null value can read differently through the two classes.
     */
    public String wo_ellipse;
    public String wo_desc;
    public String equip_no;
    public String job_desc_code;
    public String dstrct_code;
    /**
     * Primitive int, so a new instance reads 0; nothing here computes it from the date fields.
     */
    public int aging;
    public String assignee;
    public String assigneedesc;
    /**
     * A plain string; no code here links it to tbl_r_part_causing_failure records.
     */
    public String failure_part;
    public String status_wo;
    /**
     * The ten codex slots are separate fields rather than an array, so code that wants all of them
     * must call each getter from getWo_job_codex1 to getWo_job_codex10. An unset slot reads null.
     */
    public String wo_job_codex1;
    public String wo_job_codex2;
    public String wo_job_codex3;
    public String wo_job_codex4;
    public String wo_job_codex5;
    public String wo_job_codex6;
    public String wo_job_codex7;
    public String wo_job_codex8;
    public String wo_job_codex9;
    public String wo_job_codex10;
    /**
     * out_of_service_date and closed_date_ellipse are kept as unparsed strings, so their format is
     * whatever was stored.
     */
    public String out_of_service_date;
    public String closed_date_ellipse;

    /**
     * No-argument constructor that Sugar ORM uses to create loaded rows; every string starts null
     * and aging starts 0.
     */
    public vw_task_wo_ellipse() {
    }

    public int getAging() {
        return aging;
    }

    public String getAssignee() {
        return assignee;
    }

    public String getAssigneedesc() {
        return assigneedesc;
    }

    public String getClosed_date_ellipse() {
        return closed_date_ellipse;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public String getFailure_part() {
        return failure_part;
    }

    public String getJob_desc_code() {
        return job_desc_code;
    }

    public String getOut_of_service_date() {
        return out_of_service_date;
    }

    public String getStatus_wo() {
        return status_wo;
    }

    public String getWo_desc() {
        return wo_desc;
    }

    public String getWo_ellipse() {
        return wo_ellipse;
    }

    public String getWo_job_codex1() {
        return wo_job_codex1;
    }

    /**
     * The getters run in name order, so this one sits between the getters for slots 1 and 2, but
     * it still reads wo_job_codex10.
     */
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

    /**
     * Accepts any int, negative values included, with no check.
     */
    public void setAging(int aging) {
        this.aging = aging;
    }

    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    public void setAssigneedesc(String assigneedesc) {
        this.assigneedesc = assigneedesc;
    }

    public void setClosed_date_ellipse(String closed_date_ellipse) {
        this.closed_date_ellipse = closed_date_ellipse;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public void setFailure_part(String failure_part) {
        this.failure_part = failure_part;
    }

    public void setJob_desc_code(String job_desc_code) {
        this.job_desc_code = job_desc_code;
    }

    public void setOut_of_service_date(String out_of_service_date) {
        this.out_of_service_date = out_of_service_date;
    }

    public void setStatus_wo(String status_wo) {
        this.status_wo = status_wo;
    }

    public void setWo_desc(String wo_desc) {
        this.wo_desc = wo_desc;
    }

    public void setWo_ellipse(String wo_ellipse) {
        this.wo_ellipse = wo_ellipse;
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
}
