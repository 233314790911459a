/*
 * Holds twelve fields, nine strings and three ints, each with a getter and setter that only read
 * or assign. message_date and message_datetime are stored separately, so nothing keeps them in
 * agreement. A new instance has null strings and zero for icon_type, read_status and send_status.
 */
package com.calnovik.general.adro.pandora.model;

public class ClsPandoraMail {

    /**
     * icon_type is a plain int with no range check.
     */
    public int icon_type;
    public String message_body;
    public String message_date;
    public String message_datetime;
    public String message_from;
    public String message_header;
    public String message_to;
    public String message_type;
    /**
     * The field is spelled messege_id, so its accessors are getMessege_id and setMessege_id; code
     * that refers to message_id will not compile against this class.
     */
    public String messege_id;
    public String pid_user;
    /**
     * read_status and send_status are ints, not booleans, so any integer is accepted and the class
     * gives no meaning to particular values.
     */
    public int read_status;
    public int send_status;

    public int getIcon_type() {
        return icon_type;
    }

    public String getMessage_body() {
        return message_body;
    }

    public String getMessage_date() {
        return message_date;
    }

    public String getMessage_datetime() {
        return message_datetime;
    }

    public String getMessage_from() {
        return message_from;
    }

    public String getMessage_header() {
        return message_header;
    }

    public String getMessage_to() {
        return message_to;
    }

    public String getMessage_type() {
        return message_type;
    }

    public String getMessege_id() {
        return messege_id;
    }

    public String getPid_user() {
        return pid_user;
    }

    public int getRead_status() {
        return read_status;
    }

    public int getSend_status() {
        return send_status;
    }

    public void setIcon_type(int icon_type) {
        this.icon_type = icon_type;
    }

    public void setMessage_body(String message_body) {
        this.message_body = message_body;
    }

    public void setMessage_date(String message_date) {
        this.message_date = message_date;
    }

    public void setMessage_datetime(String message_datetime) {
        this.message_datetime = message_datetime;
    }

    public void setMessage_from(String message_from) {
        this.message_from = message_from;
    }

    public void setMessage_header(String message_header) {
        this.message_header = message_header;
    }

    public void setMessage_to(String message_to) {
        this.message_to = message_to;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public void setMessege_id(String messege_id) {
        this.messege_id = messege_id;
    }

    public void setPid_user(String pid_user) {
        this.pid_user = pid_user;
    }

    public void setRead_status(int read_status) {
        this.read_status = read_status;
    }

    public void setSend_status(int send_status) {
        this.send_status = send_status;
    }
}
