/*
 * Holds one employee lookup result as seven public strings with pass-through getters and setters.
 * Every field starts null, and nothing is checked or converted.
 */
package com.calnovik.general.jiep.presensi_mobile.model;

public class ClsGetEmployee {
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

    public String getDiv_code() {
        return div_code;
    }

    public void setDiv_code(String div_code) {
        this.div_code = div_code;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public String getDefault_kategory() {
        return default_kategory;
    }

    public void setDefault_kategory(String default_kategory) {
        this.default_kategory = default_kategory;
    }

    public String getPos_title() {
        return pos_title;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    /**
     * All fields are strings, including the codes, so code comparisons must use equals rather than
     * ==.
     */
    public String nrp;
    public String name;
    public String dept_code;
    public String div_code;
    public String dstrct_code;
    /**
     * default_kategory is a plain string, not a reference to a category object, so callers must
     * match it against whatever category list they use.
     */
    public String default_kategory;
    public String pos_title;
}
