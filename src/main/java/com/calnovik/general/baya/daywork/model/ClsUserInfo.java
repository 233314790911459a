/*
 * Describes one user as eleven string fields, each with a getter and setter. They cover department
 * code and description, name, nrp, position id and title, pid_user, p_id, iup, iup_group and
 * distrik. All start as null, and nothing here checks them or derives one from another.
 * ClsPrevilageR holds one of these beside its menu list.
 */
package com.calnovik.general.baya.daywork.model;

public class ClsUserInfo {
    /**
     * pid_user and p_id are separate fields with separate accessors, so setting one leaves the
     * other unchanged.
     */
    public String dept_code, dept_code_desc, name, nrp, position_id, pid_user,
    pos_title, iup, iup_group, distrik, p_id;

    public String getDept_code() {
        return dept_code;
    }

    public String getDept_code_desc() {
        return dept_code_desc;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getIup() {
        return iup;
    }

    public String getIup_group() {
        return iup_group;
    }

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    public String getP_id() {
        return p_id;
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

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDept_code_desc(String dept_code_desc) {
        this.dept_code_desc = dept_code_desc;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setIup(String iup) {
        this.iup = iup;
    }

    public void setIup_group(String iup_group) {
        this.iup_group = iup_group;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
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
}
