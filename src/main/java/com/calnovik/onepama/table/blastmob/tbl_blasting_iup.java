/*
 * Stores one iup record for Sugar ORM: a pid, code, name and number, two date strings, a district
 * code, audit stamps and an is_active int flag. The class only holds these values. Every field is
 * public, and each getter/setter pair just reads or assigns one of them.
 */
package com.calnovik.onepama.table.blastmob;

import com.orm.SugarRecord;

public class tbl_blasting_iup extends SugarRecord {

    /**
     * iup_pid is a String, unlike the int item_pid of tbl_blasting_item, so any matching across
     * the two must convert.
     */
    public String iup_pid;
    public String iup_code;
    public String iup_name;
    public String iup_no;
    /**
     * The issue and expiry values are plain Strings. Nothing here compares the expiry to the
     * current time or updates is_active when it passes.
     */
    public String iup_tanggal_terbit;
    public String iup_tanggal_expired;
    public String dstrct_code;
    public String created_by;
    public String created_date;
    public String modified_by;
    public String modified_date;
    /**
     * is_active is an int that reads 0 on a new instance until it is set, and any int value is
     * accepted.
     */
    public int is_active;

    /**
     * This no-argument constructor is kept for Sugar ORM to create instances when it reads rows.
     */
    public tbl_blasting_iup() {

    }

    public String getIup_pid() {
        return iup_pid;
    }

    public void setIup_pid(String iup_pid) {
        this.iup_pid = iup_pid;
    }

    public String getIup_code() {
        return iup_code;
    }

    public void setIup_code(String iup_code) {
        this.iup_code = iup_code;
    }

    public String getIup_name() {
        return iup_name;
    }

    public void setIup_name(String iup_name) {
        this.iup_name = iup_name;
    }

    public String getIup_no() {
        return iup_no;
    }

    public void setIup_no(String iup_no) {
        this.iup_no = iup_no;
    }

    public String getIup_tanggal_terbit() {
        return iup_tanggal_terbit;
    }

    public void setIup_tanggal_terbit(String iup_tanggal_terbit) {
        this.iup_tanggal_terbit = iup_tanggal_terbit;
    }

    public String getIup_tanggal_expired() {
        return iup_tanggal_expired;
    }

    public void setIup_tanggal_expired(String iup_tanggal_expired) {
        this.iup_tanggal_expired = iup_tanggal_expired;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getModified_by() {
        return modified_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public int getIs_active() {
        return is_active;
    }

    /**
     * Stores the flag as given, with no link to the expiry string.
     */
    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }
}
