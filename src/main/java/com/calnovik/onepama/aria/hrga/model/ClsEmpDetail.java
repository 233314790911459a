/*
 * Carries record values in public fields with plain getters and setters, and can wrap a second
 * ClsEmpDetail through data_karyawan. One instance may therefore act as an outer holder whose
 * nested instance carries the filled fields. Nothing is validated or copied on the way in or out.
 */
package com.calnovik.onepama.aria.hrga.model;

public class ClsEmpDetail {
    public String nrp;
    public String employee_id;
    public String name;
    public String dept_code;
    public String dept_desc;
    public String div_code;
    public String gender;
    public String dstrct_code;
    /**
     * As a primitive int, age reads 0 when never set, so a caller cannot tell an unset age from a
     * stored 0.
     */
    public int age;
    /**
     * This field has the same type as the enclosing class, so records nest with no depth limit. A
     * reader looking for a field such as nrp must know whether to read the outer object or go
     * through getData_karyawan() first.
     */
    public ClsEmpDetail data_karyawan;

    public ClsEmpDetail getData_karyawan() {
        return data_karyawan;
    }

    public void setData_karyawan(ClsEmpDetail data_karyawan) {
        this.data_karyawan = data_karyawan;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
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

    public String getDept_desc() {
        return dept_desc;
    }

    public void setDept_desc(String dept_desc) {
        this.dept_desc = dept_desc;
    }

    public String getDiv_code() {
        return div_code;
    }

    public void setDiv_code(String div_code) {
        this.div_code = div_code;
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
}
