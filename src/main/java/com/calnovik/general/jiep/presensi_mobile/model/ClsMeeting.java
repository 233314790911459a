/*
 * Carries one meeting's data as public fields, each with a getter and setter that read or assign
 * it directly, with no checks or conversion. Callers can use the fields or the methods and see the
 * same state. The inner class ClsMeetingR wraps a status flag, a remarks string and a list of
 * these meetings. Dates, times and the time zone are kept as raw strings, so no parsing or zone
 * arithmetic happens here. No field has a renaming annotation, so a name-based mapper would bind
 * each field by its exact spelling.
 */
package com.calnovik.general.jiep.presensi_mobile.model;

import java.util.List;

/**
 * A plain holder with only the implicit no-argument constructor, so a new instance starts with
 * every String null, every int 0 and meeting_radius 0.0f until something assigns them.
 */
public class ClsMeeting {
    public String meeting_title;
    public String meeting_location;
    public String meeting_detail_location;
    /**
     * Kept as a float with no unit or range enforced here; when it is never set it stays 0.0f,
     * which cannot be told apart from an explicit zero.
     */
    public float meeting_radius;
    public String meeting_desc;
    public String meeting_kategori;
    public String meeting_kategori_div;
    public String meeting_sub_kategori;
    public String meeting_agenda_master;
    public String meeting_agenda;
    /**
     * The position is held as free text with no parsing, while the validity marker beside it is a
     * separate int that nothing here updates or derives from the position.
     */
    public String meeting_position;
    public int is_valid_position;
    /**
     * An int rather than a boolean, so any value can be stored; this class gives no meaning to
     * particular numbers and defaults it to 0.
     */
    public int is_creator;
    public String creator_nrp;
    public String creator_name;
    public String creator_pos_title;
    public String creator_dstrct_code;
    public String creator_dept_code;
    public String creator_div_code;
    /**
     * The two identifiers are independent strings, and nothing here checks that they are present,
     * unique or related to each other.
     */
    public String pid_meeting;
    public String pid_detail;
    public String created_by;
    public String created_date;
    public String modified_by;
    public String modified_date;
    /**
     * Start and end values are separate strings with no ordering check, so an end before a start
     * is stored without complaint.
     */
    public String startdate;
    public String enddate;
    public String start_time;
    public String meeting_start;
    public String timezone;
    public String nrp_editor;
    /**
     * Stored and returned as given; this class attaches no behaviour to its value.
     */
    public String transaction;

    /**
     * Getters return the field as it is, including null, so callers must handle unset strings
     * themselves.
     */
    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getCreator_dept_code() {
        return creator_dept_code;
    }

    public String getCreator_div_code() {
        return creator_div_code;
    }

    public String getCreator_dstrct_code() {
        return creator_dstrct_code;
    }

    public String getCreator_name() {
        return creator_name;
    }

    public String getCreator_nrp() {
        return creator_nrp;
    }

    public String getCreator_pos_title() {
        return creator_pos_title;
    }

    public String getEnddate() {
        return enddate;
    }

    public int getIs_creator() {
        return is_creator;
    }

    public int getIs_valid_position() {
        return is_valid_position;
    }

    public String getMeeting_agenda() {
        return meeting_agenda;
    }

    public String getMeeting_agenda_master() {
        return meeting_agenda_master;
    }

    public String getMeeting_desc() {
        return meeting_desc;
    }

    public String getMeeting_detail_location() {
        return meeting_detail_location;
    }

    public String getMeeting_kategori() {
        return meeting_kategori;
    }

    public String getMeeting_kategori_div() {
        return meeting_kategori_div;
    }

    public String getMeeting_location() {
        return meeting_location;
    }

    public String getMeeting_position() {
        return meeting_position;
    }

    public float getMeeting_radius() {
        return meeting_radius;
    }

    public String getMeeting_start() {
        return meeting_start;
    }

    public String getMeeting_sub_kategori() {
        return meeting_sub_kategori;
    }

    public String getMeeting_title() {
        return meeting_title;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getNrp_editor() {
        return nrp_editor;
    }

    public String getPid_detail() {
        return pid_detail;
    }

    public String getPid_meeting() {
        return pid_meeting;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getTransaction() {
        return transaction;
    }

    /**
     * Setters overwrite the field with no validation, so a null or empty argument replaces any
     * earlier value.
     */
    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setCreator_dept_code(String creator_dept_code) {
        this.creator_dept_code = creator_dept_code;
    }

    public void setCreator_div_code(String creator_div_code) {
        this.creator_div_code = creator_div_code;
    }

    public void setCreator_dstrct_code(String creator_dstrct_code) {
        this.creator_dstrct_code = creator_dstrct_code;
    }

    public void setCreator_name(String creator_name) {
        this.creator_name = creator_name;
    }

    public void setCreator_nrp(String creator_nrp) {
        this.creator_nrp = creator_nrp;
    }

    public void setCreator_pos_title(String creator_pos_title) {
        this.creator_pos_title = creator_pos_title;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setIs_creator(int is_creator) {
        this.is_creator = is_creator;
    }

    public void setIs_valid_position(int is_valid_position) {
        this.is_valid_position = is_valid_position;
    }

    public void setMeeting_agenda(String meeting_agenda) {
        this.meeting_agenda = meeting_agenda;
    }

    public void setMeeting_agenda_master(String meeting_agenda_master) {
        this.meeting_agenda_master = meeting_agenda_master;
    }

    public void setMeeting_desc(String meeting_desc) {
        this.meeting_desc = meeting_desc;
    }

    public void setMeeting_detail_location(String meeting_detail_location) {
        this.meeting_detail_location = meeting_detail_location;
    }

    public void setMeeting_kategori(String meeting_kategori) {
        this.meeting_kategori = meeting_kategori;
    }

    public void setMeeting_kategori_div(String meeting_kategori_div) {
        this.meeting_kategori_div = meeting_kategori_div;
    }

    public void setMeeting_location(String meeting_location) {
        this.meeting_location = meeting_location;
    }

    public void setMeeting_position(String meeting_position) {
        this.meeting_position = meeting_position;
    }

    public void setMeeting_radius(float meeting_radius) {
        this.meeting_radius = meeting_radius;
    }

    public void setMeeting_start(String meeting_start) {
        this.meeting_start = meeting_start;
    }

    public void setMeeting_sub_kategori(String meeting_sub_kategori) {
        this.meeting_sub_kategori = meeting_sub_kategori;
    }

    public void setMeeting_title(String meeting_title) {
        this.meeting_title = meeting_title;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setNrp_editor(String nrp_editor) {
        this.nrp_editor = nrp_editor;
    }

    public void setPid_detail(String pid_detail) {
        this.pid_detail = pid_detail;
    }

    public void setPid_meeting(String pid_meeting) {
        this.pid_meeting = pid_meeting;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }

    /**
     * A non-static inner class, so code must build it from an existing meeting, as in meeting.new
     * ClsMeetingR(), and each instance holds a hidden reference to that outer object.
     */
    public class ClsMeetingR{
        /**
         * Defaults to false, so a wrapper whose status was never set reads as unsuccessful.
         */
        public boolean status;
        public String remarks;
        /**
         * Null until assigned; setData stores the list reference itself, so later changes to that
         * list show through getData.
         */
        public List<ClsMeeting> data;

        public List<ClsMeeting> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData(List<ClsMeeting> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
