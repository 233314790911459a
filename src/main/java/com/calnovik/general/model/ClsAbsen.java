/*
 * Carries one attendance record as public fields with pass-through getters and setters. Identity
 * and position strings come first, then check-in, meeting and district keys, then int flags such
 * as is_meeting_key, Is_creator and is_pama. Because the class implements Serializable, Java
 * serialization can write an instance whole, with every field included.
 */
package com.calnovik.general.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes that value, and stored or sent instances of the old shape then fail
 * to deserialize.
 */
public class ClsAbsen implements Serializable{

    public String name ;
    public String nrp;
    public String institusi ;
    public String pos_title ;
    public String absent_date;
    public String absent_in ;
    public String created_by;
    public String pid_checkin ;
    public String pid_detail;
    public String div_code;
    public String dstrct_code;
    public String pid_meeting;
    public String meeting_key;
    /**
     * The int flags default to 0 when unset, which reads the same as an explicit 0.
     */
    public int is_meeting_key;
    /**
     * Transaction and Is_creator begin with a capital letter, unlike the other fields. Their
     * accessors are getTransaction, setTransaction, getIs_creator and setIs_creator.
     */
    public String Transaction ;
    public int Is_creator;
    public String timezone ;
    public int is_pama;

    public String getAbsent_date() {
        return absent_date;
    }

    public String getAbsent_in() {
        return absent_in;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getDiv_code() {
        return div_code;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getInstitusi() {
        return institusi;
    }

    public int getIs_creator() {
        return Is_creator;
    }

    public int getIs_meeting_key() {
        return is_meeting_key;
    }

    public int getIs_pama() {
        return is_pama;
    }

    public String getMeeting_key() {
        return meeting_key;
    }

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid_checkin() {
        return pid_checkin;
    }

    public String getPid_detail() {
        return pid_detail;
    }

    public String getPid_meeting() {
        return pid_meeting;
    }

    public String getPos_title() {
        return pos_title;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getTransaction() {
        return Transaction;
    }

    public void setAbsent_date(String absent_date) {
        this.absent_date = absent_date;
    }

    public void setAbsent_in(String absent_in) {
        this.absent_in = absent_in;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setDiv_code(String div_code) {
        this.div_code = div_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setInstitusi(String institusi) {
        this.institusi = institusi;
    }

    /**
     * The parameter is_creator and the field Is_creator are distinct identifiers in Java, so this
     * assignment writes the field without needing this.
     */
    public void setIs_creator(int is_creator) {
        Is_creator = is_creator;
    }

    public void setIs_meeting_key(int is_meeting_key) {
        this.is_meeting_key = is_meeting_key;
    }

    public void setIs_pama(int is_pama) {
        this.is_pama = is_pama;
    }

    public void setMeeting_key(String meeting_key) {
        this.meeting_key = meeting_key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid_checkin(String pid_checkin) {
        this.pid_checkin = pid_checkin;
    }

    public void setPid_detail(String pid_detail) {
        this.pid_detail = pid_detail;
    }

    public void setPid_meeting(String pid_meeting) {
        this.pid_meeting = pid_meeting;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setTransaction(String transaction) {
        Transaction = transaction;
    }

}
