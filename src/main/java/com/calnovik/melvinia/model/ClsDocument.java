/*
 * Holds one document row that Gson decodes from the two docstatus calls of ServiceMelvinia. Gson
 * fills the public fields directly by matching JSON keys to field names exactly, so the accessors
 * play no part in decoding, and renaming a field stops it being filled.
 */
package com.calnovik.melvinia.model;

public class ClsDocument {
    public String DOCTYPE_CODE;
    public String DOCTYPE_DESC;
    public String DOC_DESCRIPTION;
    public String DOC_ID;
    public String DOC_NUMBER;
    public String DOC_SUBJECT;
    /**
     * These two fields are lower case, unlike the rest, so they are filled only from JSON keys
     * spelled nextstep_desc and nextstep_id exactly.
     */
    public String nextstep_desc;
    /**
     * Stays 0 when the reply has no nextstep_id or a null one, so a real step 0 cannot be told
     * apart from an absent value.
     */
    public int nextstep_id;
    public String STEP_DESC;
    public String SUBDOCTYPE_NAME;

    public String getSUBDOCTYPE_ID() {
        return SUBDOCTYPE_ID;
    }

    public void setSUBDOCTYPE_ID(String SUBDOCTYPE_ID) {
        this.SUBDOCTYPE_ID = SUBDOCTYPE_ID;
    }

    /**
     * Declared after its accessors; Java allows this, and Gson ignores field order, so it maps
     * like the fields above.
     */
    public String SUBDOCTYPE_ID;

    public String getSUBMIT_BY() {
        return SUBMIT_BY;
    }

    public void setSUBMIT_BY(String SUBMIT_BY) {
        this.SUBMIT_BY = SUBMIT_BY;
    }

    public String SUBMIT_BY;



    public String getSUBDOCTYPE_NAME() {
        return SUBDOCTYPE_NAME;
    }

    public void setSUBDOCTYPE_NAME(String SUBDOCTYPE_NAME) {
        this.SUBDOCTYPE_NAME = SUBDOCTYPE_NAME;
    }

    public String getDOCTYPE_CODE() {
        return DOCTYPE_CODE;
    }

    public String getDOCTYPE_DESC() {
        return DOCTYPE_DESC;
    }

    public String getDOC_DESCRIPTION() {
        return DOC_DESCRIPTION;
    }

    public String getDOC_ID() {
        return DOC_ID;
    }

    public String getDOC_NUMBER() {
        return DOC_NUMBER;
    }

    public String getDOC_SUBJECT() {
        return DOC_SUBJECT;
    }

    public String getNextstep_desc() {
        return nextstep_desc;
    }

    public int getNextstep_id() {
        return nextstep_id;
    }

    public String getSTEP_DESC() {
        return STEP_DESC;
    }

    public void setDOCTYPE_CODE(String DOCTYPE_CODE) {
        this.DOCTYPE_CODE = DOCTYPE_CODE;
    }

    public void setDOCTYPE_DESC(String DOCTYPE_DESC) {
        this.DOCTYPE_DESC = DOCTYPE_DESC;
    }

    public void setDOC_DESCRIPTION(String DOC_DESCRIPTION) {
        this.DOC_DESCRIPTION = DOC_DESCRIPTION;
    }

    public void setDOC_ID(String DOC_ID) {
        this.DOC_ID = DOC_ID;
    }

    public void setDOC_NUMBER(String DOC_NUMBER) {
        this.DOC_NUMBER = DOC_NUMBER;
    }

    public void setDOC_SUBJECT(String DOC_SUBJECT) {
        this.DOC_SUBJECT = DOC_SUBJECT;
    }

    public void setNextstep_desc(String nextstep_desc) {
        this.nextstep_desc = nextstep_desc;
    }

    public void setNextstep_id(int nextstep_id) {
        this.nextstep_id = nextstep_id;
    }

    public void setSTEP_DESC(String STEP_DESC) {
        this.STEP_DESC = STEP_DESC;
    }
}
