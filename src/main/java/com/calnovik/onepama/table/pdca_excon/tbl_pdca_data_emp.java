/*
 * Sugar ORM record with seven text columns and one int column. The accessors only copy values in
 * and out of the public fields. Its text fields are the same set that tbl_pdca_gl_disposal and
 * tbl_pdca_gl_road declare, and only this class adds is_editable.
 */
package com.calnovik.onepama.table.pdca_excon;

import com.orm.SugarRecord;

public class tbl_pdca_data_emp extends SugarRecord {
    /**
     * The text columns are null until a caller or a loaded row sets them.
     */
    public String pid_user,distrik,dept_code,div_func,name,nrp,pos_title;
    /**
     * is_editable is an int rather than a boolean, so callers compare it with numbers, and an
     * unset row reads 0.
     */
    public int is_editable;


    public int getIs_editable() {
        return is_editable;
    }

    public void setIs_editable(int is_editable) {
        this.is_editable = is_editable;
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

    public String getPos_title() {
        return pos_title;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public String getPid_user() {
        return pid_user;
    }

    public void setPid_user(String pid_user) {
        this.pid_user = pid_user;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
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
}
