/*
 * Holds one task record made of text identifiers, dates and notes, several integer codes, and two
 * flags of different kinds. Every value is a public field with a getter and setter that neither
 * copy nor check it, so reading the field and calling the getter give the same result. Integer
 * fields start at 0 and text fields at null until set.
 */
package com.calnovik.general.jiep.off_hire.model;

public class ClsTaskMba {

    public String ba_id;
    public String ba_date;
    public String dstrct_code;
    /**
     * Numeric code beside status_ba_desc; nothing here keeps the two in step, so setting one
     * leaves the other unchanged.
     */
    public int status_ba;
    public String status_ba_desc;
    public String approve_desc;
    /**
     * Free text; no color format is checked.
     */
    public String color;
    /**
     * An int rather than a boolean, so any value, not only 0 or 1, can be stored.
     */
    public int can_one_rjct;
    public int flow;
    /**
     * Boxed Boolean with three states, true, false and null, and null is its starting value;
     * unboxing it into a boolean while it is null throws NullPointerException.
     */
    public Boolean is_approve;
    /**
     * Primitive boolean, so it cannot be null and starts false; its getter uses the is prefix,
     * unlike getIs_approve.
     */
    public boolean ellipse_execution;
    public String evidence_path;
    public String ba_creator;
    public String ba_creator_position_id;
    public String last_edited_by;
    /**
     * Kept as text, so no date parsing or ordering is done here.
     */
    public String last_modification_date;
    public String ba_summary_note;
    /**
     * An int code defaulting to 0, with no range enforced.
     */
    public int profile_destination;

    public String getApprove_desc() {
        return approve_desc;
    }

    public String getBa_creator() {
        return ba_creator;
    }

    public String getBa_creator_position_id() {
        return ba_creator_position_id;
    }

    public String getBa_date() {
        return ba_date;
    }

    public String getBa_id() {
        return ba_id;
    }

    public String getBa_summary_note() {
        return ba_summary_note;
    }

    public int getCan_one_rjct() {
        return can_one_rjct;
    }

    public String getColor() {
        return color;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getEvidence_path() {
        return evidence_path;
    }

    public int getFlow() {
        return flow;
    }

    /**
     * Returns the boxed value as stored, including null.
     */
    public Boolean getIs_approve() {
        return is_approve;
    }

    public String getLast_edited_by() {
        return last_edited_by;
    }

    public String getLast_modification_date() {
        return last_modification_date;
    }

    public int getProfile_destination() {
        return profile_destination;
    }

    public int getStatus_ba() {
        return status_ba;
    }

    public String getStatus_ba_desc() {
        return status_ba_desc;
    }

    public boolean isEllipse_execution() {
        return ellipse_execution;
    }

    public void setApprove_desc(String approve_desc) {
        this.approve_desc = approve_desc;
    }

    public void setBa_creator(String ba_creator) {
        this.ba_creator = ba_creator;
    }

    public void setBa_creator_position_id(String ba_creator_position_id) {
        this.ba_creator_position_id = ba_creator_position_id;
    }

    public void setBa_date(String ba_date) {
        this.ba_date = ba_date;
    }

    public void setBa_id(String ba_id) {
        this.ba_id = ba_id;
    }

    public void setBa_summary_note(String ba_summary_note) {
        this.ba_summary_note = ba_summary_note;
    }

    public void setCan_one_rjct(int can_one_rjct) {
        this.can_one_rjct = can_one_rjct;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setEllipse_execution(boolean ellipse_execution) {
        this.ellipse_execution = ellipse_execution;
    }

    public void setEvidence_path(String evidence_path) {
        this.evidence_path = evidence_path;
    }

    public void setFlow(int flow) {
        this.flow = flow;
    }

    public void setIs_approve(Boolean is_approve) {
        this.is_approve = is_approve;
    }

    public void setLast_edited_by(String last_edited_by) {
        this.last_edited_by = last_edited_by;
    }

    public void setLast_modification_date(String last_modification_date) {
        this.last_modification_date = last_modification_date;
    }

    public void setProfile_destination(int profile_destination) {
        this.profile_destination = profile_destination;
    }

    public void setStatus_ba(int status_ba) {
        this.status_ba = status_ba;
    }

    public void setStatus_ba_desc(String status_ba_desc) {
        this.status_ba_desc = status_ba_desc;
    }
}
