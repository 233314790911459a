/*
 * Holds the full description of one meeting as flat public fields with direct getters and setters:
 * identifiers, title and text fields, date and time strings, location and position data, creator
 * and reviewer details, and several int fields. Nothing is parsed or validated here. Dates, times,
 * timezone and position all stay as the strings that were set, and numeric fields start at 0 when
 * never assigned. Unlike ClsAbsen, this class does not implement Serializable.
 */
package com.calnovik.general.jiep.presensi_mobile.model;

/**
 * Every accessor passes straight through to the field of the same name, and the fields are public,
 * so writes can skip the setters. A rule added to a setter would therefore not cover direct field
 * writes.
 */
public class ClsDetailMeeting {
    public String getCreator_dept_code() {
        return creator_dept_code;
    }

    public void setCreator_dept_code(String creator_dept_code) {
        this.creator_dept_code = creator_dept_code;
    }

    public String getCreator_div_code() {
        return creator_div_code;
    }

    public void setCreator_div_code(String creator_div_code) {
        this.creator_div_code = creator_div_code;
    }

    public String getCreator_dstrct_code() {
        return creator_dstrct_code;
    }

    public void setCreator_dstrct_code(String creator_dstrct_code) {
        this.creator_dstrct_code = creator_dstrct_code;
    }

    public String getCreator_name() {
        return creator_name;
    }

    public void setCreator_name(String creator_name) {
        this.creator_name = creator_name;
    }

    public String getCreator_nrp() {
        return creator_nrp;
    }

    public void setCreator_nrp(String creator_nrp) {
        this.creator_nrp = creator_nrp;
    }

    public String getCreator_pos_title() {
        return creator_pos_title;
    }

    public void setCreator_pos_title(String creator_pos_title) {
        this.creator_pos_title = creator_pos_title;
    }

    public int getIs_absen() {
        return is_absen;
    }

    public void setIs_absen(int is_absen) {
        this.is_absen = is_absen;
    }

    public int getIs_creator() {
        return is_creator;
    }

    public void setIs_creator(int is_creator) {
        this.is_creator = is_creator;
    }

    public int getIs_meeting_key() {
        return is_meeting_key;
    }

    public void setIs_meeting_key(int is_meeting_key) {
        this.is_meeting_key = is_meeting_key;
    }

    public int getIs_reviewer_cuti() {
        return is_reviewer_cuti;
    }

    public void setIs_reviewer_cuti(int is_reviewer_cuti) {
        this.is_reviewer_cuti = is_reviewer_cuti;
    }

    public int getIs_valid_position() {
        return is_valid_position;
    }

    public void setIs_valid_position(int is_valid_position) {
        this.is_valid_position = is_valid_position;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getMeeting_agenda() {
        return meeting_agenda;
    }

    public void setMeeting_agenda(String meeting_agenda) {
        this.meeting_agenda = meeting_agenda;
    }

    public String getMeeting_agenda_master() {
        return meeting_agenda_master;
    }

    public void setMeeting_agenda_master(String meeting_agenda_master) {
        this.meeting_agenda_master = meeting_agenda_master;
    }

    public String getMeeting_date() {
        return meeting_date;
    }

    public void setMeeting_date(String meeting_date) {
        this.meeting_date = meeting_date;
    }

    public String getMeeting_desc() {
        return meeting_desc;
    }

    public void setMeeting_desc(String meeting_desc) {
        this.meeting_desc = meeting_desc;
    }

    public String getMeeting_end() {
        return meeting_end;
    }

    public void setMeeting_end(String meeting_end) {
        this.meeting_end = meeting_end;
    }

    public String getMeeting_kategori() {
        return meeting_kategori;
    }

    public void setMeeting_kategori(String meeting_kategori) {
        this.meeting_kategori = meeting_kategori;
    }

    public String getMeeting_key() {
        return meeting_key;
    }

    public void setMeeting_key(String meeting_key) {
        this.meeting_key = meeting_key;
    }

    public String getMeeting_location() {
        return meeting_location;
    }

    public void setMeeting_location(String meeting_location) {
        this.meeting_location = meeting_location;
    }

    public String getMeeting_location_detail() {
        return meeting_location_detail;
    }

    public void setMeeting_location_detail(String meeting_location_detail) {
        this.meeting_location_detail = meeting_location_detail;
    }

    public String getMeeting_position() {
        return meeting_position;
    }

    public void setMeeting_position(String meeting_position) {
        this.meeting_position = meeting_position;
    }

    /**
     * The radius is a float, so it keeps about seven significant decimal digits. A value such as
     * 150.5 is stored exactly, but a long fractional input is rounded when stored.
     */
    public float getMeeting_radius() {
        return meeting_radius;
    }

    public void setMeeting_radius(float meeting_radius) {
        this.meeting_radius = meeting_radius;
    }

    public String getMeeting_start() {
        return meeting_start;
    }

    public void setMeeting_start(String meeting_start) {
        this.meeting_start = meeting_start;
    }

    public String getMeeting_sub_kategori() {
        return meeting_sub_kategori;
    }

    public void setMeeting_sub_kategori(String meeting_sub_kategori) {
        this.meeting_sub_kategori = meeting_sub_kategori;
    }

    public String getMeeting_title() {
        return meeting_title;
    }

    public void setMeeting_title(String meeting_title) {
        this.meeting_title = meeting_title;
    }

    public String getNrp_editor() {
        return nrp_editor;
    }

    public void setNrp_editor(String nrp_editor) {
        this.nrp_editor = nrp_editor;
    }

    public int getPeserta_non_pama() {
        return peserta_non_pama;
    }

    public void setPeserta_non_pama(int peserta_non_pama) {
        this.peserta_non_pama = peserta_non_pama;
    }

    public int getPeserta_pama() {
        return peserta_pama;
    }

    public void setPeserta_pama(int peserta_pama) {
        this.peserta_pama = peserta_pama;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public String getPid_detail() {
        return pid_detail;
    }

    public void setPid_detail(String pid_detail) {
        this.pid_detail = pid_detail;
    }

    public String getPid_meeting() {
        return pid_meeting;
    }

    public void setPid_meeting(String pid_meeting) {
        this.pid_meeting = pid_meeting;
    }

    public String getReviewer_name() {
        return reviewer_name;
    }

    public void setReviewer_name(String reviewer_name) {
        this.reviewer_name = reviewer_name;
    }

    public String getReviewer_nrp() {
        return reviewer_nrp;
    }

    public void setReviewer_nrp(String reviewer_nrp) {
        this.reviewer_nrp = reviewer_nrp;
    }

    public String getTema_safety_talk() {
        return tema_safety_talk;
    }

    public void setTema_safety_talk(String tema_safety_talk) {
        this.tema_safety_talk = tema_safety_talk;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getTransaction() {
        return transaction;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }

    public String meeting_key;
    public String meeting_title;
    public String meeting_desc;
    /**
     * Date, start and end are separate strings. Nothing here combines them, checks that start
     * comes before end, or applies the timezone field, so any ordering rule has to be checked by
     * the caller.
     */
    public String meeting_date;
    public String meeting_start;
    public String meeting_end;
    public String meeting_sub_kategori;
    public String meeting_kategori;
    /**
     * meeting_position is a string and meeting_radius is a separate float; this class does no
     * coordinate parsing or distance check.
     */
    public String meeting_position;
    public String meeting_location;
    public String meeting_location_detail;
    /**
     * meeting_agenda and meeting_agenda_master are both plain strings. This class neither relates
     * one to the other nor splits either into separate entries.
     */
    public String meeting_agenda;
    public String meeting_agenda_master;
    public float meeting_radius;
    public String nrp_editor;
    public String timezone;
    /**
     * These six int fields are 0 until set and can hold any integer. A check written as == 1 and
     * one written as != 0 therefore disagree for a value such as 2.
     */
    public int is_meeting_key;
    public int is_valid_position;
    public int peserta_pama;
    public int peserta_non_pama;
    public int is_creator;
    public int is_absen;
    /**
     * The creator_ fields hold strings copied into this record, not references to an employee
     * object. Nothing here updates them when that person's data changes elsewhere.
     */
    public String creator_name;
    public String creator_nrp;
    public String creator_pos_title;
    public String creator_dept_code;
    public String creator_div_code;
    public String creator_dstrct_code;
    public String link;
    /**
     * pid_meeting and pid_detail are two separate identifiers. Nothing here derives one from the
     * other, and both are null until set.
     */
    public String pid_meeting;
    public String pid_detail;
    /**
     * reviewer_name and reviewer_nrp are set independently of is_reviewer_cuti, and nothing in
     * this class ties the three together.
     */
    public int is_reviewer_cuti;
    public String reviewer_name;
    public String reviewer_nrp;
    public String tema_safety_talk;
    /**
     * This field is lower-case transaction, while ClsAbsen spells its field Transaction. A
     * field-name-based mapper such as Gson uses each class's own spelling.
     */
    public String transaction;
    /**
     * Stored as a plain string, and nothing here checks its format.
     */
    public String photourl;
}
