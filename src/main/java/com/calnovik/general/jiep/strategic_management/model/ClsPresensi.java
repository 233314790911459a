/*
 * Holds one meeting entry: identifiers, date and times, title, description, agenda, location,
 * category, timezone and reviewer values, each with a plain getter and setter. Its fields use
 * lowercase names, unlike the uppercase fields of ClsMomHeader, so a mapping between the two
 * cannot rely on matching names. GetData wraps a list of these entries, presensi_mobile, with a
 * status and remarks.
 */
package com.calnovik.general.jiep.strategic_management.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable like ClsMomHeader; every field is a String or an int, so default serialization
 * covers them.
 */
public class ClsPresensi implements Serializable {
    public String pid_meeting ;
    public String pid_detail ;
    /**
     * Date and times are kept as unvalidated Strings; computing order or duration means parsing
     * them in the caller.
     */
    public String meeting_date ;
    public String meeting_start ;
    public String meeting_end ;
    public String meeting_title ;
    public String meeting_desc ;
    public String meeting_agenda ;
    public String meeting_location ;
    public String meeting_location_detail ;
    public String meeting_kategori ;
    public String meeting_sub_kategori ;
    /**
     * A free-form String; nothing here applies it to meeting_start or meeting_end, so any
     * conversion between zones happens elsewhere.
     */
    public String timezone ;
    public String reviewer_nrp ;
    public String reviewer_name ;
    /**
     * An int here but a String (IS_REVIEWER_CUTI) in ClsMomHeader, and it reads 0 when never set;
     * converting from the header form needs parsing, for example Integer.parseInt("1") gives 1,
     * while a null header value throws NumberFormatException.
     */
    public int is_reviewer_cuti ;

    public String getPid_meeting() {
        return pid_meeting;
    }

    public String getPid_detail() {
        return pid_detail;
    }

    public String getMeeting_date() {
        return meeting_date;
    }

    public String getMeeting_start() {
        return meeting_start;
    }

    public String getMeeting_end() {
        return meeting_end;
    }

    public String getMeeting_title() {
        return meeting_title;
    }

    public String getMeeting_desc() {
        return meeting_desc;
    }

    public String getMeeting_agenda() {
        return meeting_agenda;
    }

    public String getMeeting_location() {
        return meeting_location;
    }

    public String getMeeting_location_detail() {
        return meeting_location_detail;
    }

    public String getMeeting_kategori() {
        return meeting_kategori;
    }

    public String getMeeting_sub_kategori() {
        return meeting_sub_kategori;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getReviewer_nrp() {
        return reviewer_nrp;
    }

    public String getReviewer_name() {
        return reviewer_name;
    }

    public int getIs_reviewer_cuti() {
        return is_reviewer_cuti;
    }

    public void setPid_meeting(String pid_meeting) {
        this.pid_meeting = pid_meeting;
    }

    public void setPid_detail(String pid_detail) {
        this.pid_detail = pid_detail;
    }

    public void setMeeting_date(String meeting_date) {
        this.meeting_date = meeting_date;
    }

    public void setMeeting_start(String meeting_start) {
        this.meeting_start = meeting_start;
    }

    public void setMeeting_end(String meeting_end) {
        this.meeting_end = meeting_end;
    }

    public void setMeeting_title(String meeting_title) {
        this.meeting_title = meeting_title;
    }

    public void setMeeting_desc(String meeting_desc) {
        this.meeting_desc = meeting_desc;
    }

    public void setMeeting_agenda(String meeting_agenda) {
        this.meeting_agenda = meeting_agenda;
    }

    public void setMeeting_location(String meeting_location) {
        this.meeting_location = meeting_location;
    }

    public void setMeeting_location_detail(String meeting_location_detail) {
        this.meeting_location_detail = meeting_location_detail;
    }

    public void setMeeting_kategori(String meeting_kategori) {
        this.meeting_kategori = meeting_kategori;
    }

    public void setMeeting_sub_kategori(String meeting_sub_kategori) {
        this.meeting_sub_kategori = meeting_sub_kategori;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setReviewer_nrp(String reviewer_nrp) {
        this.reviewer_nrp = reviewer_nrp;
    }

    public void setReviewer_name(String reviewer_name) {
        this.reviewer_name = reviewer_name;
    }

    public void setIs_reviewer_cuti(int is_reviewer_cuti) {
        this.is_reviewer_cuti = is_reviewer_cuti;
    }

    /**
     * Static nested, so new ClsPresensi.GetData() works without an outer instance; presensi_mobile
     * starts null and status starts false until set.
     */
    public static class GetData {
        public List<ClsPresensi> presensi_mobile;
        public String remarks;
        public boolean status;


        public List<ClsPresensi> getPresensi_mobile() {
            return presensi_mobile;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        /**
         * Keeps the passed list by reference, so later edits to that list are visible through
         * getPresensi_mobile.
         */
        public void setPresensi_mobile(List<ClsPresensi> presensi_mobile) {
            this.presensi_mobile = presensi_mobile;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
