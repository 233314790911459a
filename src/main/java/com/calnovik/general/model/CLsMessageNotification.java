/*
 * Holds one message notification record as plain data. Every field is public and also has a getter
 * and setter that read or write it with no checks, so callers may use either path. No method
 * depends on another and no call order is needed. A new instance starts with null strings and zero
 * ints until something fills it.
 */
package com.calnovik.general.model;

public class CLsMessageNotification {

    /**
     * The field and its accessors keep the spelling messege_id, unlike the message_ prefix of the
     * other fields, so any code that matches by name must use this exact spelling.
     */
    public String messege_id;
    public String message_from;
    public String message_to;
    /**
     * icon_type, message_type, read_status and send_status are ints, so an unset value reads as 0
     * and cannot be told apart from an explicit 0.
     */
    public int icon_type;
    public String message_key;
    public String message_header;
    public String message_body;
    public int message_type;
    public String attachment;
    public String click_action;
    /**
     * message_title and message_date are declared with the other fields, but their accessors come
     * at the end of the class, after the status pair.
     */
    public String message_title;
    public String message_date;
    public int read_status;
    public int send_status;

    public String getMessege_id() {
        return messege_id;
    }

    public void setMessege_id(String messege_id) {
        this.messege_id = messege_id;
    }

    public String getMessage_from() {
        return message_from;
    }

    public void setMessage_from(String message_from) {
        this.message_from = message_from;
    }

    public String getMessage_to() {
        return message_to;
    }

    public void setMessage_to(String message_to) {
        this.message_to = message_to;
    }

    public int getIcon_type() {
        return icon_type;
    }

    public void setIcon_type(int icon_type) {
        this.icon_type = icon_type;
    }

    public String getMessage_key() {
        return message_key;
    }

    public void setMessage_key(String message_key) {
        this.message_key = message_key;
    }

    public String getMessage_header() {
        return message_header;
    }

    public void setMessage_header(String message_header) {
        this.message_header = message_header;
    }

    public String getMessage_body() {
        return message_body;
    }

    public void setMessage_body(String message_body) {
        this.message_body = message_body;
    }

    public int getMessage_type() {
        return message_type;
    }

    public void setMessage_type(int message_type) {
        this.message_type = message_type;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getClick_action() {
        return click_action;
    }

    public void setClick_action(String click_action) {
        this.click_action = click_action;
    }

    public int getRead_status() {
        return read_status;
    }

    public void setRead_status(int read_status) {
        this.read_status = read_status;
    }

    public int getSend_status() {
        return send_status;
    }

    public void setSend_status(int send_status) {
        this.send_status = send_status;
    }

    public String getMessage_title() {
        return message_title;
    }

    public void setMessage_title(String message_title) {
        this.message_title = message_title;
    }

    public String getMessage_date() {
        return message_date;
    }

    public void setMessage_date(String message_date) {
        this.message_date = message_date;
    }
}
