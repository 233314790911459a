/*
 * Holds one QC reference response: department lists and ClsLangkah lists, each in a qcc and a qcp
 * variant, a ClsTypeQC list, a distrik string, and the code, status, error, error_detail and
 * remarks values. Every field is public and also has a plain getter and setter, so reading or
 * writing through either reaches the same value. Nothing here checks, copies or derives what is
 * stored.
 */
package com.calnovik.new_points.model;

import java.util.List;

public class ClsBaseQC {
    /**
     * The list fields stay null until set, so callers must check for null before iterating. The
     * getters hand out the stored list itself, so edits made through them change this object.
     */
    public List<ClsDeptQC> dept_qcc;
    public List<ClsDeptQC> dept_qcp;
    public List<ClsTypeQC> qc_type;
    public List<ClsLangkah> langkah_qcc;
    public List<ClsLangkah> langkah_qcp;
    public String distrik;
    public String error;
    public String error_detail;
    public String remarks;
    /**
     * code and status are primitives, so an unset response reads as 0 and false rather than null.
     */
    public int code;
    public boolean status;

    public int getCode() {
        return code;
    }

    public List<ClsDeptQC> getDept_qcc() {
        return dept_qcc;
    }

    public List<ClsDeptQC> getDept_qcp() {
        return dept_qcp;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getError() {
        return error;
    }

    public String getError_detail() {
        return error_detail;
    }

    public List<ClsLangkah> getLangkah_qcc() {
        return langkah_qcc;
    }

    public List<ClsLangkah> getLangkah_qcp() {
        return langkah_qcp;
    }

    public List<ClsTypeQC> getQc_type() {
        return qc_type;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDept_qcc(List<ClsDeptQC> dept_qcc) {
        this.dept_qcc = dept_qcc;
    }

    public void setDept_qcp(List<ClsDeptQC> dept_qcp) {
        this.dept_qcp = dept_qcp;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setError_detail(String error_detail) {
        this.error_detail = error_detail;
    }

    public void setLangkah_qcc(List<ClsLangkah> langkah_qcc) {
        this.langkah_qcc = langkah_qcc;
    }

    public void setLangkah_qcp(List<ClsLangkah> langkah_qcp) {
        this.langkah_qcp = langkah_qcp;
    }

    public void setQc_type(List<ClsTypeQC> qc_type) {
        this.qc_type = qc_type;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
