/*
 * Holds one user's profile as a Sugar ORM record, so its public fields map to columns and the
 * inherited `SugarRecord` methods save and load it. The class contains only plain getters and
 * setters, a no-argument constructor and a constructor that fills every field except `online`.
 */
package com.calnovik.general.mtbu.ftw.activity;

import com.orm.SugarRecord;

public class PhdUserInfoMTBU extends SugarRecord {
    public String username;

    public String pid_user;

    public String nrp;

    public String name;

    public String position_id;

    public String distrik;

    public String pos_title;

    public String dept_code;
    public String dept_code_desc;
    public String gp_code;
    /**
     * Flag with no documented meaning; it is read through `isIsi()` and set either by the full
     * constructor or by `setIsi`.
     */
    public boolean isi;
    /**
     * Not set by the full constructor, so it stays 0 until `setOnline` is called.
     */
    public int online;


    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPid_user() {
        return pid_user;
    }

    public void setPid_user(String pid_user) {
        this.pid_user = pid_user;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition_id() {
        return position_id;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public String getPos_title() {
        return pos_title;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public String getDept_code() {
        return dept_code;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public String getDept_code_desc() {
        return dept_code_desc;
    }

    public void setDept_code_desc(String dept_code_desc) {
        this.dept_code_desc = dept_code_desc;
    }

    public String getGp_code() {
        return gp_code;
    }

    public void setGp_code(String gp_code) {
        this.gp_code = gp_code;
    }

    /**
     * Named with the `is` prefix that Java uses for boolean getters, giving `isIsi`.
     */
    public boolean isIsi() {
        return isi;
    }

    public void setIsi(boolean isi) {
        this.isi = isi;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    /**
     * The empty constructor is needed by Sugar ORM to create instances when it loads rows.
     */
    public PhdUserInfoMTBU() {
    }

    /**
     * Sets all profile fields except `online`, which stays at its default of 0.
     */
    public PhdUserInfoMTBU(String username, String pid_user, String nrp, String name, String position_id, String distrik, String pos_title, String dept_code, String dept_code_desc, String gp_code, boolean isi) {
        this.username = username;
        this.pid_user = pid_user;
        this.nrp = nrp;
        this.name = name;
        this.position_id = position_id;
        this.distrik = distrik;
        this.pos_title = pos_title;
        this.dept_code = dept_code;
        this.dept_code_desc = dept_code_desc;
        this.gp_code = gp_code;
        this.isi = isi;
    }
}
