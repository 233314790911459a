/*
 * Employee profile with the same field names as ClsEvvivia.data_emp, plus pid_user and div_code.
 * There are no serialization annotations, so keys match the field names as written. Each field has
 * a plain getter and setter.
 */
package com.calnovik.general.jiep.evvivia_dalvavia.model;

public class UserData {
    public String pos_title;
    public String dept_code_desc;
    public String dept_code;
    public String div_func;
    public String distrik;
    public String nrp;
    public String name;
    public String pid_user;
    public String div_code;

    public String getPos_title() {
        return pos_title;
    }

    /**
     * The parameter is named po_title, but it is stored in pos_title, which getPos_title returns.
     */
    public void setPos_title(String po_title) {
        this.pos_title = po_title;
    }

    public String getDept_code_desc() {
        return dept_code_desc;
    }

    public void setDept_code_desc(String dept_code_desc) {
        this.dept_code_desc = dept_code_desc;
    }

    public String getDept_code() {
        return dept_code;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public String getDiv_func() {
        return div_func;
    }

    public void setDiv_func(String div_func) {
        this.div_func = div_func;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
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

    public String getPid_user() {
        return pid_user;
    }

    public void setPid_user(String pid_user) {
        this.pid_user = pid_user;
    }

    public String getDiv_code() {
        return div_code;
    }

    public void setDiv_code(String div_code) {
        this.div_code = div_code;
    }
}
