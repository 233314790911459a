/*
 * Extends the high-risk plan with approval state: pid_task and pid_approval, a String status_doc,
 * a user_action int with user_notes, a doc_has_changes flag, and the is_alihkan, nrp_mic_alihkan
 * and alasan fields. Because it inherits every ClsHighrisk field, one object carries both the plan
 * and the approval input.
 */
package com.calnovik.plan_high_risk.model;

public class ClsHrApproval extends ClsHighrisk {
    public boolean doc_has_changes;
    public String  pid_task;
    public String  pid_approval;
    /**
     * A String that is separate from the inherited int status and status_desc; nothing links them.
     */
    public String  status_doc;
    public String  nrp_mic_alihkan;
    /**
     * Defaults to 0, and the class gives no meaning to particular values.
     */
    public int     user_action;
    public String  user_notes;
    public String  extra_field2;
    public boolean is_alihkan;
    /**
     * A plain String, not the ClsAlasan type used by the wrapper classes in this package.
     */
    public String  alasan;

    public boolean isDoc_has_changes() {
        return doc_has_changes;
    }

    public void setDoc_has_changes(boolean doc_has_changes) {
        this.doc_has_changes = doc_has_changes;
    }

    public String getPid_task() {
        return pid_task;
    }

    public void setPid_task(String pid_task) {
        this.pid_task = pid_task;
    }

    public String getPid_approval() {
        return pid_approval;
    }

    public void setPid_approval(String pid_approval) {
        this.pid_approval = pid_approval;
    }

    public String getStatus_doc() {
        return status_doc;
    }

    public void setStatus_doc(String status_doc) {
        this.status_doc = status_doc;
    }

    public String getNrp_mic_alihkan() {
        return nrp_mic_alihkan;
    }

    /**
     * This setter, setIs_alihkan and setAlasan return this typed as ClsHrApproval, so
     * a.setIs_alihkan(true).setNrp_mic_alihkan(nrp).setAlasan(text) chains. The inherited
     * setPjs_file returns ClsHighrisk, so a chain passing through it loses these setters without a
     * cast.
     */
    public ClsHrApproval setNrp_mic_alihkan(String nrp_mic_alihkan) {
        this.nrp_mic_alihkan = nrp_mic_alihkan;
        return this;
    }

    public int getUser_action() {
        return user_action;
    }

    public void setUser_action(int user_action) {
        this.user_action = user_action;
    }

    public String getUser_notes() {
        return user_notes;
    }

    public void setUser_notes(String user_notes) {
        this.user_notes = user_notes;
    }

    public String getExtra_field2() {
        return extra_field2;
    }

    public void setExtra_field2(String extra_field2) {
        this.extra_field2 = extra_field2;
    }

    public boolean isIs_alihkan() {
        return is_alihkan;
    }

    public ClsHrApproval setIs_alihkan(boolean is_alihkan) {
        this.is_alihkan = is_alihkan;
        return this;
    }

    public String getAlasan() {
        return alasan;
    }

    public ClsHrApproval setAlasan(String alasan) {
        this.alasan = alasan;
        return this;
    }
}
