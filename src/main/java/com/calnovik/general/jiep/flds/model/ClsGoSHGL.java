/*
 * Describes one record that carries two groups of fields, prefixed gl_ and gosh_, giving
 * identifiers, names, positions and organisation codes for each side. It also holds a pid, an
 * is_mapped number, a period id and audit strings. The gosh_ side has only a department code, with
 * no division code or descriptions. Every field is public and also has a plain getter and setter
 * that copy the value in or out with no parsing or validation. The nested ClsGoSHMapping wraps a
 * list of these records with a status flag and remarks.
 */
package com.calnovik.general.jiep.flds.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure;
 * adding or removing fields can make previously serialized instances unreadable.
 */
public class ClsGoSHGL implements Serializable {
    public String pid;
    public String gl_nrp;
    public String gl_name;
    public String gl_pos_id;
    public String gl_pos_title;
    public String gl_dstrct_code;
    public String gl_div_code ;
    public String gl_dept_code;
    public String gl_div_desc ;
    public String gl_dept_desc;
    public String gosh_nrp;
    public String gosh_name;
    public String gosh_pos_id;
    public String gosh_pos_title ;
    public String gosh_dstrct_code;
    public String gosh_dept_code;
    /**
     * Stored as a plain int that is 0 until set; nothing here limits it to particular values.
     */
    public int is_mapped ;
    /**
     * Period identifier kept as a string; nothing here parses or checks its format.
     */
    public String id_period ;
    /**
     * The audit fields from here on hold dates and user names as raw strings, so formatting and
     * parsing are left to whoever fills them.
     */
    public String created_date;
    public String created_by;
    public String modified_date;
    public String modified_by;

    /**
     * The accessors are grouped alphabetically rather than in field order; each returns its field
     * as is.
     */
    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getGl_dept_code() {
        return gl_dept_code;
    }

    public String getGl_dept_desc() {
        return gl_dept_desc;
    }

    public String getGl_div_code() {
        return gl_div_code;
    }

    public String getGl_div_desc() {
        return gl_div_desc;
    }

    public String getGl_dstrct_code() {
        return gl_dstrct_code;
    }

    public String getGl_name() {
        return gl_name;
    }

    public String getGl_nrp() {
        return gl_nrp;
    }

    public String getGl_pos_id() {
        return gl_pos_id;
    }

    public String getGl_pos_title() {
        return gl_pos_title;
    }

    public String getGosh_dept_code() {
        return gosh_dept_code;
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

    public int getIs_mapped() {
        return is_mapped;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getPid() {
        return pid;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setGl_dept_code(String gl_dept_code) {
        this.gl_dept_code = gl_dept_code;
    }

    public void setGl_dept_desc(String gl_dept_desc) {
        this.gl_dept_desc = gl_dept_desc;
    }

    public void setGl_div_code(String gl_div_code) {
        this.gl_div_code = gl_div_code;
    }

    public void setGl_div_desc(String gl_div_desc) {
        this.gl_div_desc = gl_div_desc;
    }

    public void setGl_dstrct_code(String gl_dstrct_code) {
        this.gl_dstrct_code = gl_dstrct_code;
    }

    public void setGl_name(String gl_name) {
        this.gl_name = gl_name;
    }

    public void setGl_nrp(String gl_nrp) {
        this.gl_nrp = gl_nrp;
    }

    public void setGl_pos_id(String gl_pos_id) {
        this.gl_pos_id = gl_pos_id;
    }

    public void setGl_pos_title(String gl_pos_title) {
        this.gl_pos_title = gl_pos_title;
    }

    public void setGosh_dept_code(String gosh_dept_code) {
        this.gosh_dept_code = gosh_dept_code;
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

    public void setIs_mapped(int is_mapped) {
        this.is_mapped = is_mapped;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Inner, non-static class: each instance carries a hidden reference to an enclosing ClsGoSHGL
     * and must be created as outer.new ClsGoSHMapping(). When serialized, it writes that enclosing
     * record along with its own fields.
     */
    public class ClsGoSHMapping implements Serializable{
        public boolean status;
        public String remarks;
        /**
         * The setter stores the caller's list object itself, so later changes to that list are
         * seen here.
         */
        public List<ClsGoSHGL> mapping_gosh;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public List<ClsGoSHGL> getMapping_gosh() {
            return mapping_gosh;
        }

        public void setMapping_gosh(List<ClsGoSHGL> mapping_gosh) {
            this.mapping_gosh = mapping_gosh;
        }
    }
}
