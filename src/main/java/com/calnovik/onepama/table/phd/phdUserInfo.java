/*
 * Sugar ORM entity for one row of ten String columns plus two boolean flags and an int named
 * online; SugarRecord persists each public field as a column, and the accessors below read and
 * write them with no checks.
 */
package com.calnovik.onepama.table.phd;

import com.orm.SugarRecord;

public class phdUserInfo extends SugarRecord {

    public String dept_code;
    public String dept_code_desc;
    public String distrik;
    public String gp_code;
    public String name;
    public String nrp;
    public String pid_user;
    public String pos_title;
    public String position_id;
    public String username;
    /**
     * Both flags are primitive, so each reads false until its setter runs.
     */
    public boolean isi;
    public boolean isicuti;
    /**
     * An int, not a boolean: any integer can be stored, and it is 0 on a new instance.
     */
    public int online;

    public String getDept_code() {
        return dept_code;
    }

    public String getDept_code_desc() {
        return dept_code_desc;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getGp_code() {
        return gp_code;
    }

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    /**
     * Returns the raw int with no mapping to true or false, so callers decide how to read it.
     */
    public int getOnline() {
        return online;
    }

    public String getPid_user() {
        return pid_user;
    }

    public String getPos_title() {
        return pos_title;
    }

    public String getPosition_id() {
        return position_id;
    }

    public String getUsername() {
        return username;
    }

    public boolean isIsi() {
        return isi;
    }

    public boolean isIsicuti() {
        return isicuti;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDept_code_desc(String dept_code_desc) {
        this.dept_code_desc = dept_code_desc;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setGp_code(String gp_code) {
        this.gp_code = gp_code;
    }

    public void setIsi(boolean isi) {
        this.isi = isi;
    }

    /**
     * Independent of setIsi; setting one flag never changes the other.
     */
    public void setIsicuti(boolean isicuti) {
        this.isicuti = isicuti;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setPid_user(String pid_user) {
        this.pid_user = pid_user;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    /**
     * Stored as given; nothing here enforces that the value is unique across rows.
     */
    public void setUsername(String username) {
        this.username = username;
    }
}
