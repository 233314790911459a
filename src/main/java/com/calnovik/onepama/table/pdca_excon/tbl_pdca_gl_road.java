/*
 * Sugar ORM record with seven text columns behind plain accessors. It declares the same field set
 * as tbl_pdca_gl_disposal but maps to its own table, so a row saved here is not visible through
 * that class.
 */
package com.calnovik.onepama.table.pdca_excon;

import com.orm.SugarRecord;

public class tbl_pdca_gl_road extends SugarRecord {
    /**
     * The fields are declared in a different order from tbl_pdca_gl_disposal. Accessors work by
     * field name, so the order does not change what any getter returns, and each value is null
     * until set.
     */
    public String nrp,name,pid_user,distrik,dept_code,div_func,pos_title;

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

    public String getPos_title() {
        return pos_title;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }
}
