/*
 * Holds one employee record of ten string fields with plain getters and setters.
 * ClsGarsatoDataClaim and ClsGarsatoRejected both nest it as data_emp, so changing a field here
 * changes both replies.
 */
package com.calnovik.general.jiep.garsato.model;

public class ClsGarsatoDataEmp {

    /**
     * nrp also appears in ClsGarsatoAttendance and ClsGarsatoApprovalDetail as a separate copy;
     * nothing links them.
     */
    public String nrp;
    public String name;
    public String pos_title;
    public String dept_code_desc;
    public String distrik;
    public String group_occup_desc;
    /**
     * dept_code and dept_code_desc are separate fields; neither is derived from the other here.
     */
    public String dept_code;
    public String position_id;
    /**
     * telp is a String, so any leading zero or plus sign is kept as received.
     */
    public String telp;
    /**
     * div_func also appears on ClsGarsatoRejected.ClsDetailRejected, where it is set independently
     * of this object.
     */
    public String div_func;

    public String getNrp() {
        return nrp;
    }

    public String getName() {
        return name;
    }

    public String getPos_title() {
        return pos_title;
    }

    public String getDept_code_desc() {
        return dept_code_desc;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getGroup_occup_desc() {
        return group_occup_desc;
    }

    public String getDept_code() {
        return dept_code;
    }

    public String getPosition_id() {
        return position_id;
    }

    public String getTelp() {
        return telp;
    }

    public String getDiv_func() {
        return div_func;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public void setDept_code_desc(String dept_code_desc) {
        this.dept_code_desc = dept_code_desc;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setGroup_occup_desc(String group_occup_desc) {
        this.group_occup_desc = group_occup_desc;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public void setTelp(String telp) {
        this.telp = telp;
    }

    public void setDiv_func(String div_func) {
        this.div_func = div_func;
    }
}
