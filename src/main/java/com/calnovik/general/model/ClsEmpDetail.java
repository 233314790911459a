/*
 * Holds one employee-detail record as eight string fields and an int age, each public and mirrored
 * by a getter and setter. No value is derived from another and no field is checked.
 */
package com.calnovik.general.model;

public class ClsEmpDetail {

    /**
     * Each string starts as null; dept_code and dept_desc are stored independently, so setting one
     * does not update the other.
     */
    public String dstrct_code, nrp, dept_code, name, div_code, employee_id, dept_desc, gender;
    /**
     * A primitive int, so an unset age reads as 0 rather than null, and a stored 0 cannot be told
     * apart from a missing value.
     */
    public int age;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getDept_code() {
        return dept_code;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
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

    public String getDiv_code() {
        return div_code;
    }

    public void setDiv_code(String div_code) {
        this.div_code = div_code;
    }

    public String getDept_desc() {
        return dept_desc;
    }

    public void setDept_desc(String dept_desc) {
        this.dept_desc = dept_desc;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }
}
