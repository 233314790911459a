/*
 * Models one row linking a pid, pos_title and egi with a dept_desc and dstrct_code, saved through
 * Sugar ORM, which turns the public fields into columns. Audit fields and the is_active flag sit
 * beside them, and every method is a plain getter or setter.
 */
package com.calnovik.onepama.table.omp;

import com.orm.SugarRecord;

public class tbl_r_pos_title_egi extends SugarRecord {
    /**
     * The created_ and modified_ fields are Strings filled only through their setters or by direct
     * assignment; no date format is enforced and nothing in this class stamps them on save.
     */
    public String pid,pos_title,egi,dept_desc,dstrct_code,created_by,created_date,modified_by,modified_date;
    /**
     * is_active starts false, so a record saved without setIs_active(true) is stored as inactive;
     * its getter is isIs_active, the bean form for a boolean named is_active.
     */
    public boolean is_active;

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getDept_desc() {
        return dept_desc;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getEgi() {
        return egi;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getPid() {
        return pid;
    }

    public String getPos_title() {
        return pos_title;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setDept_desc(String dept_desc) {
        this.dept_desc = dept_desc;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }
}
