/*
 * Holds a task id, a follow-up date kept as text, and an approval flag, exposed both as public
 * fields and as getters and setters.
 */
package com.calnovik.general.jiep.flus.model;

public class ApproveTask {
    public String task_id;
    public String followup_date;
    /**
     * Defaults to false until set, so a new ApproveTask counts as not approved.
     */
    public boolean is_approve;

    public String getFollowup_date() {
        return followup_date;
    }

    public String getTask_id() {
        return task_id;
    }

    public boolean isIs_approve() {
        return is_approve;
    }

    public void setFollowup_date(String followup_date) {
        this.followup_date = followup_date;
    }

    public void setIs_approve(boolean is_approve) {
        this.is_approve = is_approve;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }
}
