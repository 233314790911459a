/*
 * Carries one flat record of nine String fields. Each field is public and has a plain getter and
 * setter that read or write that same field with no checks or conversion. Because the class is
 * Serializable and every field is a String, default Java serialization writes all nine values.
 */
package com.calnovik.general.jiep.pdsh.model;

import java.io.Serializable;

public class ClsPad implements Serializable {
    /**
     * Every field starts as null until it is set. Nothing here trims, validates or requires a
     * value, so callers must handle null for any of them.
     */
    public String nrp;
    public String name;
    public String dept_code;
    public String dept_desc;
    public String pid;
    public String period;
    public String position_id;
    public String dstrct_code;
    public String pos_title;

    public String getDept_code() {
        return dept_code;
    }
    public String getDept_desc() {
        return dept_desc;
    }
    public String getDstrct_code() {
        return dstrct_code;
    }
    public String getName() {
        return name;
    }
    public String getNrp() {
        return nrp;
    }
    public String getPeriod() {
        return period;
    }
    public String getPid() {
        return pid;
    }
    public String getPos_title() {
        return pos_title;
    }
    public String getPosition_id() {
        return position_id;
    }
    /**
     * Setter and getter names follow the JavaBeans get/set pattern, so bean-based tools see
     * properties named exactly like the fields; for example, setDept_code and getDept_code map to
     * the property dept_code.
     */
    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }
    public void setDept_desc(String dept_desc) {
        this.dept_desc = dept_desc;
    }
    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setNrp(String nrp) {
        this.nrp = nrp;
    }
    public void setPeriod(String period) {
        this.period = period;
    }
    public void setPid(String pid) {
        this.pid = pid;
    }
    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }
    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }
}
