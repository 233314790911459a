/*
 * Holds a short employee record of six public strings, with plain getters and setters that store
 * and return values unchanged.
 */
package com.calnovik.general.model;

public class ClsDataEmp {
    /**
     * All fields start null and stay null until set. No field is required, and nrp is not checked
     * for format or uniqueness.
     */
    public String dept_code,nrp,name,distrik,div_func,pos_title;

    public String getDept_code() {
        return dept_code;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getDiv_func() {
        return div_func;
    }

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPos_title() {
        return pos_title;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setDiv_func(String div_func) {
        this.div_func = div_func;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }
}
