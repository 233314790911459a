/*
 * Carries a reply of two Strings and a primitive status flag that defaults to false, so a reply
 * that never sets status reads as false rather than null.
 */
package com.calnovik.omas.model;

public class ClsReturnMessageOmas {

    public String messages,remarks;
    public boolean status;

    public String getMessages() {
        return messages;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
