/*
 * Holds a call result as a boolean status plus remarks and messages text; status reads false until
 * setStatus(true) is called.
 */
package com.calnovik.tangrat.model;

public class ClsReturnMessage {
    public String remarks,messages;
    public boolean status;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * The getter is named with "is" rather than "get" because the field is a primitive boolean,
     * following the bean naming pattern.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }
}
