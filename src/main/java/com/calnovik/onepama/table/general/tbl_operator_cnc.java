/*
 * Stores nrp, name, dept_code, distrik and pid as text in its own Sugar ORM table, separate from
 * tbl_operator's.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_operator_cnc extends SugarRecord {
    /**
     * distrik here and district in tbl_operator are different column names, so code that copies
     * values between the two classes must map them by hand. pid is a plain text field, not the row
     * id that SugarRecord keeps.
     */
    public String nrp,
            name,
            dept_code,
            distrik,
            pid;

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

    public String getDept_code() {
        return dept_code;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
