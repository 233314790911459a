package com.calnovik.general.model;

import java.util.List;

/**
 * Body of an event creation (ServicePica/CreateEvent): the event's header, as CreateEvent's form fills it, with the
 * schedule rows added to it before sending (stbl_t_event_detail, as ClsEventMember names its member rows).
 */
public class ClsEvent {
    public int event_kategory_code;
    public String event_title;
    public String event_desc;
    public String event_location;
    public String event_position;
    public String startdate;
    public String enddate;
    public String timezone;
    public List<ClsDetailEvent> stbl_t_event_detail;

    public void setEvent_kategory_code(int event_kategory_code) {
        this.event_kategory_code = event_kategory_code;
    }

    public void setEvent_title(String event_title) {
        this.event_title = event_title;
    }

    public void setEvent_desc(String event_desc) {
        this.event_desc = event_desc;
    }

    public void setEvent_location(String event_location) {
        this.event_location = event_location;
    }

    public void setEvent_position(String event_position) {
        this.event_position = event_position;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setStbl_t_event_detail(List<ClsDetailEvent> stbl_t_event_detail) {
        this.stbl_t_event_detail = stbl_t_event_detail;
    }
}
