/*
 * Carries one PDCA record as a flat set of public fields, each paired with a getter and setter
 * that only read or write it, and a static nested response type that bundles a list of such
 * records with a status flag and remarks. Because the fields are public, callers can bypass the
 * accessors entirely, so no setter can be relied on to enforce anything. The record is
 * Serializable, and with no serialVersionUID declared the runtime derives one from the class
 * shape. Adding, removing or retyping a field therefore makes previously serialized instances fail
 * to load.
 */
package com.calnovik.general.jiep.flds.model;

import java.io.Serializable;
import java.util.List;

/**
 * data PDCA
 */

public class ClsPdcaSh implements Serializable {
    /**
     * Every date-like field here, including the mobile ones, is a plain String with no parsing or
     * format check, so its format is whatever the producer supplied and any comparison between two
     * dates is textual.
     */
    public String modified_date;
    /**
     * Primitive, so an unset value reads as 0.0 and cannot be told apart from a real zero average;
     * the same holds for sent_status and problem_berulang_count, which read as 0 when never set.
     */
    public double pdty_ach_avg;
    public String created_date_mobile;
    public String created_by_mobile;
    public String modified_by_mobile;
    public String modified_date_mobile;
    /**
     * The setter accepts any int; no codes are defined or checked in this class.
     */
    public int sent_status;
    public String status_pica;
    /**
     * String identifiers such as pid, dstrct_code and equipno are stored exactly as given; null is
     * accepted and nothing here checks uniqueness or format.
     */
    public String pid;
    public String dstrct_code;
    public String equipno;
    public String inspection_date;
    public String period;
    public String hiveperiod;
    public String sh_nrp;
    public String sh_name;
    public String gl_nrp;
    public String gl_name;
    public String problem_code;
    public String problem_desc;
    public String problem_karakteristik;
    public int problem_berulang_count;
    public String root_cause;
    public String pica;
    public String recommendation_date;
    public String validasi_dh;
    /**
     * Per-record remarks, a separate field from the remarks of the nested response class, which
     * sits at the response level.
     */
    public String remarks;
    public String created_date;

    /**
     * Accessor names keep the underscore field names (getPdty_ach_avg for pdty_ach_avg), so
     * bean-style property lookup sees the same names as the fields; renaming only one side splits
     * them apart.
     */
    public double getPdty_ach_avg() {
        return pdty_ach_avg;
    }

    public void setPdty_ach_avg(double pdty_ach_avg) {
        this.pdty_ach_avg = pdty_ach_avg;
    }

    public String getStatus_pica() {
        return status_pica;
    }

    public void setStatus_pica(String status_pica) {
        this.status_pica = status_pica;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getProblem_karakteristik() {
        return problem_karakteristik;
    }

    public void setProblem_karakteristik(String problem_karakteristik) {
        this.problem_karakteristik = problem_karakteristik;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getCreated_date_mobile() {
        return created_date_mobile;
    }

    public void setCreated_date_mobile(String created_date_mobile) {
        this.created_date_mobile = created_date_mobile;
    }

    public String getCreated_by_mobile() {
        return created_by_mobile;
    }

    public void setCreated_by_mobile(String created_by_mobile) {
        this.created_by_mobile = created_by_mobile;
    }

    public String getModified_by_mobile() {
        return modified_by_mobile;
    }

    public void setModified_by_mobile(String modified_by_mobile) {
        this.modified_by_mobile = modified_by_mobile;
    }

    public String getModified_date_mobile() {
        return modified_date_mobile;
    }

    public void setModified_date_mobile(String modified_date_mobile) {
        this.modified_date_mobile = modified_date_mobile;
    }

    public int getSent_status() {
        return sent_status;
    }

    public void setSent_status(int sent_status) {
        this.sent_status = sent_status;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public String getEquipno() {
        return equipno;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }

    public String getInspection_date() {
        return inspection_date;
    }

    public void setInspection_date(String inspection_date) {
        this.inspection_date = inspection_date;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getHiveperiod() {
        return hiveperiod;
    }

    public void setHiveperiod(String hiveperiod) {
        this.hiveperiod = hiveperiod;
    }

    public String getSh_nrp() {
        return sh_nrp;
    }

    public void setSh_nrp(String sh_nrp) {
        this.sh_nrp = sh_nrp;
    }

    public String getSh_name() {
        return sh_name;
    }

    public void setSh_name(String sh_name) {
        this.sh_name = sh_name;
    }

    public String getGl_nrp() {
        return gl_nrp;
    }

    public void setGl_nrp(String gl_nrp) {
        this.gl_nrp = gl_nrp;
    }

    public String getGl_name() {
        return gl_name;
    }

    public void setGl_name(String gl_name) {
        this.gl_name = gl_name;
    }

    public String getProblem_code() {
        return problem_code;
    }

    public void setProblem_code(String problem_code) {
        this.problem_code = problem_code;
    }

    public String getProblem_desc() {
        return problem_desc;
    }

    public void setProblem_desc(String problem_desc) {
        this.problem_desc = problem_desc;
    }

    public int getProblem_berulang_count() {
        return problem_berulang_count;
    }

    public void setProblem_berulang_count(int problem_berulang_count) {
        this.problem_berulang_count = problem_berulang_count;
    }

    public String getRoot_cause() {
        return root_cause;
    }

    public void setRoot_cause(String root_cause) {
        this.root_cause = root_cause;
    }

    public String getPica() {
        return pica;
    }

    public void setPica(String pica) {
        this.pica = pica;
    }

    public String getRecommendation_date() {
        return recommendation_date;
    }

    public void setRecommendation_date(String recommendation_date) {
        this.recommendation_date = recommendation_date;
    }

    public String getValidasi_dh() {
        return validasi_dh;
    }

    public void setValidasi_dh(String validasi_dh) {
        this.validasi_dh = validasi_dh;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Static, so it is built without any enclosing ClsPdcaSh instance; it does not itself
     * implement Serializable, while the records it holds do.
     */
    public static class ClsPdcaShR { // GET DATA RESPONSE
        /**
         * Defaults to false when never set; nothing here ties it to whether pdca_sh is empty or
         * null.
         */
        public boolean status;
        public String remarks;
        /**
         * Null until set, so an empty list and a missing list are different states that callers
         * need to check separately.
         */
        public List<ClsPdcaSh> pdca_sh;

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
         * Returns the stored list itself, not a copy, so changes made through it are visible to
         * every holder of this response.
         */
        public List<ClsPdcaSh> getPdca_sh() {
            return pdca_sh;
        }

        public void setPdca_sh(List<ClsPdcaSh> pdca_sh) {
            this.pdca_sh = pdca_sh;
        }
    }

}
