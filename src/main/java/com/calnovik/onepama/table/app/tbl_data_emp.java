/*
 * Sugar ORM row model of ten String fields, such as pid_user, nrp, name, email and
 * profile_picture, each with a plain getter and setter.
 */
package com.calnovik.onepama.table.app;

import com.orm.SugarRecord;

public class tbl_data_emp extends SugarRecord {

    /**
     * All ten columns are Strings, so values like no_telp or dept_code keep leading zeros and
     * formatting exactly as stored.
     */
    public String pid_user, nrp, name, div_func, dept_code, distrik, no_telp, email, pos_title,
                    profile_picture;

    /**
     * Sugar instantiates rows with this no-argument constructor when reading them back.
     */
    public tbl_data_emp() {
    }

    /**
     * Accessors neither validate nor convert, so a missing value reads back as null.
     */
    public String getDept_code() {
        return dept_code;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getDiv_func() {
        return div_func;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getNo_telp() {
        return no_telp;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid_user() {
        return pid_user;
    }

    public String getPos_title() {
        return pos_title;
    }

    public String getProfile_picture() {
        return profile_picture;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setDiv_func(String div_func) {
        this.div_func = div_func;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo_telp(String no_telp) {
        this.no_telp = no_telp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid_user(String pid_user) {
        this.pid_user = pid_user;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public void setProfile_picture(String profile_picture) {
        this.profile_picture = profile_picture;
    }
}
