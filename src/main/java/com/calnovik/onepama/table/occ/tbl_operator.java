/*
 * Holds one Sugar ORM row of five text fields, each with a plain getter and setter that neither
 * validates nor converts.
 */
package com.calnovik.onepama.table.occ;

import com.orm.SugarRecord;

public class tbl_operator extends SugarRecord {
    /**
     * All five start as null on a new instance; setters write nothing to storage, so persisting
     * goes through the inherited SugarRecord methods.
     */
    public String district,dept_code,nrp,name,position;

    public String getDept_code() {
        return dept_code;
    }

    public String getDistrict() {
        return district;
    }

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPosition() {
        return position;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
