package com.calnovik.general.model;

/**
 * One session of an event (date, start and end time, place, notes), or the body of a session submit or
 * MOM update.
 */
public class ClsDetailEvent {
    public String pid_event;
    public String pid_detail;
    public String event_date;
    public String event_start;
    public String event_end;
    public String event_location;
    public String event_position;
    public String event_notes;
    public String event_key;
    public String timezone;
    public String transaction;

    public String getPid_event() {
        return pid_event;
    }

    public void setPid_event(String pid_event) {
        this.pid_event = pid_event;
    }

    public String getPid_detail() {
        return pid_detail;
    }

    public void setPid_detail(String pid_detail) {
        this.pid_detail = pid_detail;
    }

    public String getEvent_date() {
        return event_date;
    }

    public void setEvent_date(String event_date) {
        this.event_date = event_date;
    }

    public String getEvent_start() {
        return event_start;
    }

    public void setEvent_start(String event_start) {
        this.event_start = event_start;
    }

    public String getEvent_end() {
        return event_end;
    }

    public void setEvent_end(String event_end) {
        this.event_end = event_end;
    }

    public String getEvent_location() {
        return event_location;
    }

    public void setEvent_location(String event_location) {
        this.event_location = event_location;
    }

    public String getEvent_position() {
        return event_position;
    }

    public void setEvent_position(String event_position) {
        this.event_position = event_position;
    }

    public String getEvent_notes() {
        return event_notes;
    }

    public void setEvent_notes(String event_notes) {
        this.event_notes = event_notes;
    }

    public String getEvent_key() {
        return event_key;
    }

    public void setEvent_key(String event_key) {
        this.event_key = event_key;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }
}
