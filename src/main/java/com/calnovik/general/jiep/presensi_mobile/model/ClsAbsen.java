/*
 * Holds one attendance record as plain fields, each with a getter and setter that read or write
 * the field directly, with no checks, copying or conversion. Every field is public, so callers can
 * skip the accessors, and no accessor can enforce a rule that all writes obey. Because the class
 * is Serializable, an instance can be written out and restored with Java serialization, and that
 * covers every field here, including timezone at the end.
 */
package com.calnovik.general.jiep.presensi_mobile.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and data serialized under the old shape then fails to
 * restore.
 */
public class ClsAbsen implements Serializable{
    public String getAbsent_date() {
        return absent_date;
    }

    public void setAbsent_date(String absent_date) {
        this.absent_date = absent_date;
    }

    public String getAbsent_in() {
        return absent_in;
    }

    public void setAbsent_in(String absent_in) {
        this.absent_in = absent_in;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getCreated_by_name() {
        return created_by_name;
    }

    public void setCreated_by_name(String created_by_name) {
        this.created_by_name = created_by_name;
    }

    public String getDiv_code() {
        return div_code;
    }

    public void setDiv_code(String div_code) {
        this.div_code = div_code;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public String getInduction_link() {
        return induction_link;
    }

    public void setInduction_link(String induction_link) {
        this.induction_link = induction_link;
    }

    public String getInstitusi() {
        return institusi;
    }

    public void setInstitusi(String institusi) {
        this.institusi = institusi;
    }

    /**
     * The accessor name getIs_creator stays the same if the field is renamed. A serializer that
     * maps by field name, as Gson does by default, uses the field's capital-I spelling, so
     * renaming the field changes the key it reads and writes.
     */
    public int getIs_creator() {
        return Is_creator;
    }

    public void setIs_creator(int is_creator) {
        Is_creator = is_creator;
    }

    public int getIs_meeting_key() {
        return is_meeting_key;
    }

    public void setIs_meeting_key(int is_meeting_key) {
        this.is_meeting_key = is_meeting_key;
    }

    public int getIs_pama() {
        return is_pama;
    }

    public void setIs_pama(int is_pama) {
        this.is_pama = is_pama;
    }

    public String getMeeting_key() {
        return meeting_key;
    }

    public void setMeeting_key(String meeting_key) {
        this.meeting_key = meeting_key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getPid_checkin() {
        return pid_checkin;
    }

    public void setPid_checkin(String pid_checkin) {
        this.pid_checkin = pid_checkin;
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

    public String getPos_title() {
        return pos_title;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public boolean isSwbtn_induction() {
        return swbtn_induction;
    }

    public void setSwbtn_induction(boolean swbtn_induction) {
        this.swbtn_induction = swbtn_induction;
    }

    /**
     * As with Is_creator, the field is spelled Transaction with a capital T, so a field-name-based
     * mapping uses that spelling rather than the accessor's.
     */
    public String getTransaction() {
        return Transaction;
    }

    public void setTransaction(String transaction) {
        Transaction = transaction;
    }

    public String pid_detail;
    public String pid_checkin;
    public String pid_meeting;
    public String meeting_key;
    public String absent_date;
    public String absent_in;
    public String institusi;
    /**
     * Stored as an int rather than a boolean, so any integer can be held, and an unset value reads
     * as 0.
     */
    public int is_pama;
    public String nrp;
    public String name;
    public String pos_title;
    public String div_code;
    public String dstrct_code;
    public String created_by;
    public String created_by_name;
    public int is_meeting_key;
    public int Is_creator;
    public String induction_link;
    /**
     * Unlike the int-valued is_ fields, this one is a boolean that defaults to false, and its
     * getter follows the isX naming instead of getX.
     */
    public boolean swbtn_induction;
    public String Transaction;

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String timezone;
}
