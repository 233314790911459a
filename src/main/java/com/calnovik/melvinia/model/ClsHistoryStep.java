/*
 * Holds one approval history entry that Gson decodes from Get_melvinia_history_step, with each
 * JSON key filling the public field of the same name.
 */
package com.calnovik.melvinia.model;

/**
 * One entry in a document's approval history from Get_melvinia_history_step. Every field is a
 * String, including the date and the step id.
 */
public class ClsHistoryStep {

    /**
     * Kept as the server's text with no parsing here, so any date format or ordering has to be
     * handled by whoever reads it.
     */
    public String APPROVAL_DATE_VARCHAR;
    public String APPROVAL_NAME;
    public String APPROVAL_NRP;
    public String DOC_NUMBER;
    public String REMARKS;
    public String STEP_DESC;
    /**
     * Gson also accepts a JSON number here, so 3 arrives as "3". Comparing it with the int STEP_ID
     * of ClsApprovalStep needs Integer.parseInt first.
     */
    public String STEP_ID;

    public String getAPPROVAL_DATE_VARCHAR() {
        return APPROVAL_DATE_VARCHAR;
    }

    public String getAPPROVAL_NAME() {
        return APPROVAL_NAME;
    }

    public String getAPPROVAL_NRP() {
        return APPROVAL_NRP;
    }

    public String getDOC_NUMBER() {
        return DOC_NUMBER;
    }

    public String getREMARKS() {
        return REMARKS;
    }

    public String getSTEP_DESC() {
        return STEP_DESC;
    }

    public String getSTEP_ID() {
        return STEP_ID;
    }

    public void setAPPROVAL_DATE_VARCHAR(String APPROVAL_DATE_VARCHAR) {
        this.APPROVAL_DATE_VARCHAR = APPROVAL_DATE_VARCHAR;
    }

    public void setAPPROVAL_NAME(String APPROVAL_NAME) {
        this.APPROVAL_NAME = APPROVAL_NAME;
    }

    public void setAPPROVAL_NRP(String APPROVAL_NRP) {
        this.APPROVAL_NRP = APPROVAL_NRP;
    }

    public void setDOC_NUMBER(String DOC_NUMBER) {
        this.DOC_NUMBER = DOC_NUMBER;
    }

    public void setREMARKS(String REMARKS) {
        this.REMARKS = REMARKS;
    }

    public void setSTEP_DESC(String STEP_DESC) {
        this.STEP_DESC = STEP_DESC;
    }

    public void setSTEP_ID(String STEP_ID) {
        this.STEP_ID = STEP_ID;
    }
}
