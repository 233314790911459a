/*
 * Holds six lower-case string fields, nrp, name, distrik, dept_code, div_code and pos_title, each
 * with a getter and setter that simply read or assign it.
 */
package com.calnovik.general.jiep.surat_tugas.model;

public class ClsPic {
    /**
     * All fields start null and this class requires none of them, so a partly filled object is
     * valid here. Code that reads dept_code or div_code must handle null.
     */
    public String nrp;
    public String name;
    public String distrik;
    public String dept_code;
    public String div_code;
    public String pos_title;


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

    public String getDiv_code() {
        return div_code;
    }

    public void setDiv_code(String div_code) {
        this.div_code = div_code;
    }

    public String getPos_title() {
        return pos_title;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }
}
