/*
 * Describes one record with a pid and a gosh_-prefixed set of identity, position, district,
 * division and department fields, plus a count field and a period id. Each field is public and
 * mirrored by a getter and setter that pass values straight through. Instances are the element
 * type of ClsGoSHData's gosh list. Unlike ClsGoSHGL, this class carries division codes and
 * descriptions on the gosh side.
 */
package com.calnovik.general.jiep.flds.model;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the serialization id is computed from the class shape, so
 * field changes can break reading older serialized forms.
 */
public class ClsGoSHSect implements Serializable {
    /**
     * Text identifier; this class enforces no uniqueness or format.
     */
    public String pid;
    public String gosh_nrp;
    public String gosh_name;
    public String gosh_pos_id;
    public String gosh_pos_title;
    public String gosh_dstrct_code;
    public String gosh_div_code;
    public String gosh_dept_code;
    public String gosh_div_desc;
    public String gosh_dept_desc;
    /**
     * Plain int with a default of 0; the setter accepts any value, negatives included, and nothing
     * here recomputes it from other data.
     */
    public int jml_bawahan;
    public String id_period;

    public String getGosh_dept_code() {
        return gosh_dept_code;
    }

    public String getGosh_dept_desc() {
        return gosh_dept_desc;
    }

    public String getGosh_div_code() {
        return gosh_div_code;
    }

    public String getGosh_div_desc() {
        return gosh_div_desc;
    }

    public String getGosh_dstrct_code() {
        return gosh_dstrct_code;
    }

    public String getGosh_name() {
        return gosh_name;
    }

    public String getGosh_nrp() {
        return gosh_nrp;
    }

    public String getGosh_pos_id() {
        return gosh_pos_id;
    }

    public String getGosh_pos_title() {
        return gosh_pos_title;
    }

    public String getId_period() {
        return id_period;
    }

    public int getJml_bawahan() {
        return jml_bawahan;
    }

    public String getPid() {
        return pid;
    }

    public void setGosh_dept_code(String gosh_dept_code) {
        this.gosh_dept_code = gosh_dept_code;
    }

    public void setGosh_dept_desc(String gosh_dept_desc) {
        this.gosh_dept_desc = gosh_dept_desc;
    }

    public void setGosh_div_code(String gosh_div_code) {
        this.gosh_div_code = gosh_div_code;
    }

    public void setGosh_div_desc(String gosh_div_desc) {
        this.gosh_div_desc = gosh_div_desc;
    }

    public void setGosh_dstrct_code(String gosh_dstrct_code) {
        this.gosh_dstrct_code = gosh_dstrct_code;
    }

    public void setGosh_name(String gosh_name) {
        this.gosh_name = gosh_name;
    }

    public void setGosh_nrp(String gosh_nrp) {
        this.gosh_nrp = gosh_nrp;
    }

    public void setGosh_pos_id(String gosh_pos_id) {
        this.gosh_pos_id = gosh_pos_id;
    }

    public void setGosh_pos_title(String gosh_pos_title) {
        this.gosh_pos_title = gosh_pos_title;
    }

    public void setId_period(String id_period) {
        this.id_period = id_period;
    }

    public void setJml_bawahan(int jml_bawahan) {
        this.jml_bawahan = jml_bawahan;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
