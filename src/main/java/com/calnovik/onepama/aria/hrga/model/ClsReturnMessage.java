/*
 * Result holder with a boolean status and two strings. status is a primitive that defaults to
 * false, so an object never given a status reads as false.
 */
package com.calnovik.onepama.aria.hrga.model;

public class ClsReturnMessage {

    public boolean status;
    public String messages;
    public String remarks;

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
