/*
 * Wraps an employee record together with a list of strings in dstrct_code, a remarks text and a
 * boolean status, with plain getters and setters over the public fields.
 */
package com.calnovik.tsrmobile.models;

import java.util.List;

public class ClsMasterEmp {

    public ClsDataEmp data_emp;
    public List<String> dstrct_code;
    public String remarks;
    /**
     * A primitive boolean, so it reads false until set and cannot be null.
     */
    public boolean status;

    public ClsDataEmp getData_emp() {
        return data_emp;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object's list.
     */
    public List<String> getDstrct_code() {
        return dstrct_code;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData_emp(ClsDataEmp data_emp) {
        this.data_emp = data_emp;
    }

    public void setDstrct_code(List<String> dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
