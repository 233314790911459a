package com.calnovik.general.baya.cheat.model;

/**
 * Simple status reply with a boolean flag, a message and remarks.
 */
public class ClsResponseMessage {
    public boolean status;
    public String message;
    public String remarks;
    public boolean getStatus() {
        return status;
    }
    /**
     * Plural name, but it returns the single message field; setMessages below writes that same
     * field.
     */
    public String getMessages() {
        return message;
    }
    public String getRemarks() {
        return remarks;
    }

    public void setMessages(String messages) {
        this.message = messages;
    }
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    public void setStatus(boolean status) {
        this.status = status;
    }
}
