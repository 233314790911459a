/*
 * Carries a result bundle: a boolean status, a remarks string, two lists of table-row objects and
 * a string list named list_failed. Each value can be reached as a public field or through a getter
 * and setter that read or write that same field, with no checks or copying. The nested syncData
 * pairs a list of tbl_cnm_gl_incident rows with a district code string. Nothing is filled in by
 * default: references start null and status starts false until something sets them.
 */
package com.calnovik.general.jiep.flds.model;

import com.calnovik.onepama.table.general.tbl_cnm_gl_incident;
import com.calnovik.onepama.table.general.tbl_cnm_gl_incident_ach;

import java.util.List;

public class ClsCnmGLIncident {
    public boolean status;
    public String remarks;
    public List<tbl_cnm_gl_incident> cnm_gl_incident;
    public List<tbl_cnm_gl_incident_ach> cnm_gl_incident_ach;
    public List<String> list_failed;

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

    /**
     * The getter hands back this very list rather than a copy, so changes made through it show up
     * in this object.
     */
    public List<tbl_cnm_gl_incident> getCnm_gl_incident() {
        return cnm_gl_incident;
    }

    public void setCnm_gl_incident(List<tbl_cnm_gl_incident> cnm_gl_incident) {
        this.cnm_gl_incident = cnm_gl_incident;
    }

    public List<tbl_cnm_gl_incident_ach> getCnm_gl_incident_ach() {
        return cnm_gl_incident_ach;
    }

    public void setCnm_gl_incident_ach(List<tbl_cnm_gl_incident_ach> cnm_gl_incident_ach) {
        this.cnm_gl_incident_ach = cnm_gl_incident_ach;
    }

    public List<String> getList_failed() {
        return list_failed;
    }

    public void setList_failed(List<String> list_failed) {
        this.list_failed = list_failed;
    }


    /**
     * Non-static inner class: each instance keeps a hidden reference to a ClsCnmGLIncident and can
     * only be created through one, as in outer.new syncData().
     */
    public class syncData{
        public List<tbl_cnm_gl_incident> cnm_gl_incident;
        public String dstrct_code;
        public List<tbl_cnm_gl_incident> getCnm_gl_incident() {
            return cnm_gl_incident;
        }
        public void setCnm_gl_incident(List<tbl_cnm_gl_incident> cnm_gl_incident) {
            this.cnm_gl_incident = cnm_gl_incident;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }
        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }
    }
}
