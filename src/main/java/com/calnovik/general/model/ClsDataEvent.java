package com.calnovik.general.model;

/**
 * One event (meeting) with its creator, or the body of an event submit.
 */
public class ClsDataEvent {
    public String pid_event;
    public int event_kategory_code;
    public String event_title;
    public String event_desc;
    public String event_location;
    public String event_position;
    public String startdate;
    public String enddate;
    public String timezone;
    public String transaction;
    public String nrp;
    public String name;
    public String pos_title;
    public String dstrct_code;
    public String div_code;
    public String photo_profile;
    public int is_creator;

    public String getPid_event() {
        return pid_event;
    }

    public void setPid_event(String pid_event) {
        this.pid_event = pid_event;
    }

    public void setEvent_kategory_code(int event_kategory_code) {
        this.event_kategory_code = event_kategory_code;
    }

    public String getEvent_title() {
        return event_title;
    }

    public void setEvent_title(String event_title) {
        this.event_title = event_title;
    }

    public String getEvent_desc() {
        return event_desc;
    }

    public void setEvent_desc(String event_desc) {
        this.event_desc = event_desc;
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

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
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

    public String getNrp() {
        return nrp;
    }

    public String getName() {
        return name;
    }

    public String getPos_title() {
        return pos_title;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getDiv_code() {
        return div_code;
    }

    public String getPhoto_profile() {
        return photo_profile;
    }

    public int getIs_creator() {
        return is_creator;
    }
}
