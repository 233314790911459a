/*
 * Describes one mechanic row as a Sugar ORM record: the eight String fields and the int ischecked
 * become table columns, SugarRecord adds the id and persistence calls, and each accessor only
 * returns or assigns one field.
 */
package com.calnovik.onepama.table.omp;

import com.orm.SugarRecord;

public class tbl_r_mechanic extends SugarRecord {

    /**
     * Code and description pairs such as dept_code and dept_code_desc are independent columns;
     * nothing here keeps a pair in step when one side changes.
     */
    public String nrp,name,position_id,position_desc,dept_code,dept_code_desc,pid_gl,dstrct_code;
    /**
     * ischecked is an int rather than a boolean, and no check limits it to 0 or 1; a new record
     * starts at 0.
     */
    public int ischecked;

    public String getDept_code() {
        return dept_code;
    }

    public String getDept_code_desc() {
        return dept_code_desc;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public int getIschecked() {
        return ischecked;
    }

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid_gl() {
        return pid_gl;
    }

    public String getPosition_desc() {
        return position_desc;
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

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setIschecked(int ischecked) {
        this.ischecked = ischecked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid_gl(String pid_gl) {
        this.pid_gl = pid_gl;
    }

    public void setPosition_desc(String position_desc) {
        this.position_desc = position_desc;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }
}
