/*
 * Sugar ORM record holding nrp, name, dstrct_code and dept_code as text, with matching getters and
 * setters and no checks on the values.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_emp extends SugarRecord {
    public String nrp, name, dstrct_code, dept_code;

    /**
     * Sugar ORM needs this empty constructor to create instances when reading the table.
     */
    public tbl_emp() {
    }

    public String getDept_code() {
        return dept_code;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }
}
