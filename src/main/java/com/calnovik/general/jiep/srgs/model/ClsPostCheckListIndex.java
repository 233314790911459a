/*
 * Carries one checklist entry as nine String fields with matching getters and setters and no
 * checks. Every value, including the identifiers and the due date, is kept as whatever text the
 * caller or deserializer supplies.
 */
package com.calnovik.general.jiep.srgs.model;

public class ClsPostCheckListIndex {

    public String problem_identification;

    public String corrective_action;

    /**
     * Kept as text; nothing here parses or validates it, so its format is set entirely by whoever
     * fills it.
     */
    public String due_date;

    /**
     * A String rather than a boolean, so any meaning given to its value is decided outside this
     * class.
     */
    public String save;

    public String attachment;

    public String jawaban;

    /**
     * The three pid fields are identifiers held as Strings, so no numeric range or parsing applies
     * here.
     */
    public String pid_index;

    public String pid_index_detail;

    public String pid_item;

    public String getProblem_identification() {
        return problem_identification;
    }

    public void setProblem_identification(String problem_identification) {
        this.problem_identification = problem_identification;
    }

    public String getCorrective_action() {
        return corrective_action;
    }

    public void setCorrective_action(String corrective_action) {
        this.corrective_action = corrective_action;
    }

    public String getDue_date() {
        return due_date;
    }

    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }

    public String getSave() {
        return save;
    }

    public void setSave(String save) {
        this.save = save;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getJawaban() {
        return jawaban;
    }

    public void setJawaban(String jawaban) {
        this.jawaban = jawaban;
    }

    public String getPid_index() {
        return pid_index;
    }

    public void setPid_index(String pid_index) {
        this.pid_index = pid_index;
    }

    public String getPid_index_detail() {
        return pid_index_detail;
    }

    public void setPid_index_detail(String pid_index_detail) {
        this.pid_index_detail = pid_index_detail;
    }

    public String getPid_item() {
        return pid_item;
    }

    public void setPid_item(String pid_item) {
        this.pid_item = pid_item;
    }
}
