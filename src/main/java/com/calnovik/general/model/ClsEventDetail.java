package com.calnovik.general.model;

/**
 * Reply of one event schedule's data (ServicePica/GetDataEvent), shown by DetailEvent: the event's title and
 * description with the schedule's day, hours, place, attendance code and minutes (MOM).
 */
public class ClsEventDetail {
    public String pid_event;
    public String pid_detail;
    public String event_title;
    public String event_desc;
    public String event_date;
    public String event_start;
    public String event_end;
    public String event_location;
    public String event_position;
    public String event_notes;
    public String event_key;
    public String timezone;
    public int is_creator;

    public String getPid_event() {
        return pid_event;
    }

    public String getPid_detail() {
        return pid_detail;
    }

    public String getEvent_title() {
        return event_title;
    }

    public String getEvent_desc() {
        return event_desc;
    }

    public String getEvent_date() {
        return event_date;
    }

    public String getEvent_start() {
        return event_start;
    }

    public String getEvent_end() {
        return event_end;
    }

    public String getEvent_location() {
        return event_location;
    }

    public String getEvent_position() {
        return event_position;
    }

    public String getEvent_notes() {
        return event_notes;
    }

    public String getEvent_key() {
        return event_key;
    }

    public String getTimezone() {
        return timezone;
    }

    public int getIs_creator() {
        return is_creator;
    }
}
