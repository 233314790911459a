/*
 * Sugar ORM entity pairing a dept_code string with a distrik string in one table row; both are
 * plain fields with pass-through accessors.
 */
package com.calnovik.onepama.table.phd;

import com.orm.SugarRecord;

public class phdDept extends SugarRecord {
    public String dept_code;
    public String distrik;

    public String getDept_code() {
        return dept_code;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }
}
