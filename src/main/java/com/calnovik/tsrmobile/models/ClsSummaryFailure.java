/*
 * Carries the failure summary of a ticket, keyed by id_ticket, as public fields with plain getters
 * and setters. It has no Gson annotations, so any name-based JSON mapping uses the field names as
 * written. Three of the codes are ints and three are Strings, which decides how values move to and
 * from ClsListTicket.
 */
package com.calnovik.tsrmobile.models;

public class ClsSummaryFailure {

    public String summary_failure;
    public String id_ticket;
    /**
     * failure_code, finding_code and special_instruction are primitive ints, so they read 0 until
     * set and cannot hold null, while ClsListTicket keeps the matching values as Strings; copying
     * "7" across needs Integer.parseInt.
     */
    public int failure_code;
    public int finding_code;
    public int special_instruction;
    /**
     * diagnosis_code, action_code and reason_code stay Strings, like their counterparts in
     * ClsListTicket, so they copy across as they are.
     */
    public String diagnosis_code;
    public String action_code;
    public String reason_code;

    public String getAction_code() {
        return action_code;
    }

    public String getDiagnosis_code() {
        return diagnosis_code;
    }

    public int getFailure_code() {
        return failure_code;
    }

    public int getFinding_code() {
        return finding_code;
    }

    public String getId_ticket() {
        return id_ticket;
    }

    public String getReason_code() {
        return reason_code;
    }

    public int getSpecial_instruction() {
        return special_instruction;
    }

    public String getSummary_failure() {
        return summary_failure;
    }

    public void setAction_code(String action_code) {
        this.action_code = action_code;
    }

    public void setDiagnosis_code(String diagnosis_code) {
        this.diagnosis_code = diagnosis_code;
    }

    public void setFailure_code(int failure_code) {
        this.failure_code = failure_code;
    }

    public void setFinding_code(int finding_code) {
        this.finding_code = finding_code;
    }

    public void setId_ticket(String id_ticket) {
        this.id_ticket = id_ticket;
    }

    public void setReason_code(String reason_code) {
        this.reason_code = reason_code;
    }

    public void setSpecial_instruction(int special_instruction) {
        this.special_instruction = special_instruction;
    }

    public void setSummary_failure(String summary_failure) {
        this.summary_failure = summary_failure;
    }
}
