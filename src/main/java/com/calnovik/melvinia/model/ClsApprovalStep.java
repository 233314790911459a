package com.calnovik.melvinia.model;

/**
 * One approval step of a doctype, as returned by Get_melvinia_step_by_doctype. The public fields
 * and the accessors read and write the same storage.
 */
public class ClsApprovalStep {
    public String AUTHORIZED_PROFILE;
    public String DOCTYPE_CODE;
    public String STEP_DESC;
    /**
     * An int, so a missing value reads as 0.
     */
    public int STEP_ID;

    public String getAUTHORIZED_PROFILE() {
        return AUTHORIZED_PROFILE;
    }

    public String getDOCTYPE_CODE() {
        return DOCTYPE_CODE;
    }

    public String getSTEP_DESC() {
        return STEP_DESC;
    }

    public int getSTEP_ID() {
        return STEP_ID;
    }

    public void setAUTHORIZED_PROFILE(String AUTHORIZED_PROFILE) {
        this.AUTHORIZED_PROFILE = AUTHORIZED_PROFILE;
    }

    public void setDOCTYPE_CODE(String DOCTYPE_CODE) {
        this.DOCTYPE_CODE = DOCTYPE_CODE;
    }

    public void setSTEP_DESC(String STEP_DESC) {
        this.STEP_DESC = STEP_DESC;
    }

    public void setSTEP_ID(int STEP_ID) {
        this.STEP_ID = STEP_ID;
    }
}
