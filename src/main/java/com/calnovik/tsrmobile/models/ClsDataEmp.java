/*
 * Holds one employee record as six public String fields with matching getters and setters;
 * ClsMasterEmp carries an instance in its data_emp field. It has no Gson annotations, so any
 * name-based JSON mapping uses the names as written, such as dept_code and pos_title.
 */
package com.calnovik.tsrmobile.models;

public class ClsDataEmp {

    /**
     * Each field starts as null, so code reading an unset record gets null rather than an empty
     * string.
     */
    public String name;
    public String nrp;
    public String dept_code;
    public String distrik;
    public String div_func;
    public String pos_title;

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
