/*
 * Carries the follow-up result for one task: the task and pid keys, session, enabled flag, action
 * plan, deviation reason, result text, evidence path and follow-up date. All nine fields share
 * their names and types with TasklistDetail, so a result can be copied field by field from a
 * detail row. Every value except the flag is a plain String; no dates are parsed or formats
 * checked here.
 */
package com.calnovik.general.jiep.flus.model;

public class HasilFollowUp {
    /**
     * task_id and pid are the keys; other fields can be null unless a caller sets them.
     */
    public String task_id;
    public String trayek_session;
    /**
     * Defaults to false, so a new instance reads as disabled until setIs_enabled(true) is called.
     */
    public boolean is_enabled;
    public String obs_action_plan;
    public String reason_deviasi;
    public String result_cnc;
    /**
     * A path or location string only; no file is read or checked here.
     */
    public String evidence_path;
    /**
     * Kept as text, so its format is whatever the caller supplies.
     */
    public String followup_date;
    public String pid;

    public String getEvidence_path() {
        return evidence_path;
    }

    public String getFollowup_date() {
        return followup_date;
    }

    /**
     * The getter follows a getX pattern for a boolean, matching TasklistDetail.getIs_enabled.
     */
    public boolean getIs_enabled() {
        return is_enabled;
    }

    public String getObs_action_plan() {
        return obs_action_plan;
    }

    public String getPid() {
        return pid;
    }

    public String getReason_deviasi() {
        return reason_deviasi;
    }

    public String getResult_cnc() {
        return result_cnc;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getTrayek_session() {
        return trayek_session;
    }

    public void setEvidence_path(String evidence_path) {
        this.evidence_path = evidence_path;
    }

    public void setFollowup_date(String followup_date) {
        this.followup_date = followup_date;
    }

    public void setIs_enabled(boolean is_enabled) {
        this.is_enabled = is_enabled;
    }

    public void setObs_action_plan(String obs_action_plan) {
        this.obs_action_plan = obs_action_plan;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setReason_deviasi(String reason_deviasi) {
        this.reason_deviasi = reason_deviasi;
    }

    public void setResult_cnc(String result_cnc) {
        this.result_cnc = result_cnc;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setTrayek_session(String trayek_session) {
        this.trayek_session = trayek_session;
    }
}
