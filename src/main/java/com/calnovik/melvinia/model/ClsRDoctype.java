/*
 * Holds one doctype that Gson decodes from the list returned by Get_melvinia_doctype, with each
 * JSON key filling the public field of the same name.
 */
package com.calnovik.melvinia.model;

/**
 * One doctype from Get_melvinia_doctype. The int fields default to 0 when the response omits them,
 * so 0 cannot be told apart from absent.
 */
public class ClsRDoctype {

    public String DOCTYPE_CODE;
    public String DOCTYPE_DESC;
    /**
     * Gson accepts a numeric string for these int fields, so "2" becomes 2. A non-numeric value
     * makes the whole doctype list fail to decode.
     */
    public int DOCTYPE_CLASS;
    public int STATUS_ACTIVE;
    public int PARENT_DOCTYPE;
    public int EXPIRATION_CYCLE;


    public int getDOCTYPE_CLASS() {
        return DOCTYPE_CLASS;
    }

    public String getDOCTYPE_CODE() {
        return DOCTYPE_CODE;
    }

    public String getDOCTYPE_DESC() {
        return DOCTYPE_DESC;
    }

    public int getEXPIRATION_CYCLE() {
        return EXPIRATION_CYCLE;
    }

    public int getPARENT_DOCTYPE() {
        return PARENT_DOCTYPE;
    }

    public int getSTATUS_ACTIVE() {
        return STATUS_ACTIVE;
    }

    public void setDOCTYPE_CLASS(int DOCTYPE_CLASS) {
        this.DOCTYPE_CLASS = DOCTYPE_CLASS;
    }

    public void setDOCTYPE_CODE(String DOCTYPE_CODE) {
        this.DOCTYPE_CODE = DOCTYPE_CODE;
    }

    public void setDOCTYPE_DESC(String DOCTYPE_DESC) {
        this.DOCTYPE_DESC = DOCTYPE_DESC;
    }

    public void setEXPIRATION_CYCLE(int EXPIRATION_CYCLE) {
        this.EXPIRATION_CYCLE = EXPIRATION_CYCLE;
    }

    public void setPARENT_DOCTYPE(int PARENT_DOCTYPE) {
        this.PARENT_DOCTYPE = PARENT_DOCTYPE;
    }

    public void setSTATUS_ACTIVE(int STATUS_ACTIVE) {
        this.STATUS_ACTIVE = STATUS_ACTIVE;
    }
}
