/*
 * Holds one operator record as plain text fields, with a getter and setter for each. Every value
 * is a String, including the point scores, the averages, the flag and the dates. Any arithmetic,
 * comparison or date handling therefore has to parse the text first. Setters store values
 * unchecked, and getters return them as stored, so an unset field reads as null. The fields are
 * public, so they can also be read and written without the accessors.
 */
package com.calnovik.general.jiep.cnm.model;

public class ClsOperator {
    /**
     * Free text. Nothing here limits which status values are accepted.
     */
    public String status;
    public String operator_nrp;
    /**
     * Name and nrp are separate fields that are never checked against each other, so they can be
     * set inconsistently.
     */
    public String operator_name;
    /**
     * The point fields from here down to point_productivity are all text. Summing or averaging
     * them needs a numeric parse, which fails on null or non-numeric content.
     */
    public String point_mor;
    public String point_daily_report;
    public String point_discipline;
    public String point_versa;
    public String point_mach_appl;
    public String point_safety;
    public String point_mor_k;
    public String point_productivity;
    /**
     * distrik and dept_code are kept as given, with no normalisation of case or spacing.
     */
    public String distrik;
    public String dept_code;
    /**
     * The superior is stored as an nrp and name pair, in the same shape as the operator's own pair
     * above.
     */
    public String gl_superior_nrp;
    public String gl_superior_name;
    /**
     * Held as a String rather than a boolean, so callers must compare its text to decide whether
     * it is set.
     */
    public String is_recommendation;
    public String pid;
    /**
     * Stored as already-formatted text. No average is computed in this class.
     */
    public String fpi_avg;
    public String ach_atr;
    /**
     * Both date-like fields are plain strings with no format enforced, so any date comparison
     * depends on the caller parsing them consistently.
     */
    public String recommendation_date;
    public String periode;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOperator_nrp() {
        return operator_nrp;
    }

    public void setOperator_nrp(String operator_nrp) {
        this.operator_nrp = operator_nrp;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getPoint_mor() {
        return point_mor;
    }

    public void setPoint_mor(String point_mor) {
        this.point_mor = point_mor;
    }

    public String getPoint_daily_report() {
        return point_daily_report;
    }

    public void setPoint_daily_report(String point_daily_report) {
        this.point_daily_report = point_daily_report;
    }

    public String getPoint_discipline() {
        return point_discipline;
    }

    public void setPoint_discipline(String point_discipline) {
        this.point_discipline = point_discipline;
    }

    public String getPoint_versa() {
        return point_versa;
    }

    public void setPoint_versa(String point_versa) {
        this.point_versa = point_versa;
    }

    public String getPoint_mach_appl() {
        return point_mach_appl;
    }

    public void setPoint_mach_appl(String point_mach_appl) {
        this.point_mach_appl = point_mach_appl;
    }

    public String getPoint_safety() {
        return point_safety;
    }

    public void setPoint_safety(String point_safety) {
        this.point_safety = point_safety;
    }

    public String getPoint_mor_k() {
        return point_mor_k;
    }

    public void setPoint_mor_k(String point_mor_k) {
        this.point_mor_k = point_mor_k;
    }

    public String getPoint_productivity() {
        return point_productivity;
    }

    public void setPoint_productivity(String point_productivity) {
        this.point_productivity = point_productivity;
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

    public String getGl_superior_nrp() {
        return gl_superior_nrp;
    }

    public void setGl_superior_nrp(String gl_superior_nrp) {
        this.gl_superior_nrp = gl_superior_nrp;
    }

    public String getGl_superior_name() {
        return gl_superior_name;
    }

    public void setGl_superior_name(String gl_superior_name) {
        this.gl_superior_name = gl_superior_name;
    }

    public String getIs_recommendation() {
        return is_recommendation;
    }

    public void setIs_recommendation(String is_recommendation) {
        this.is_recommendation = is_recommendation;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getFpi_avg() {
        return fpi_avg;
    }

    public void setFpi_avg(String fpi_avg) {
        this.fpi_avg = fpi_avg;
    }

    public String getAch_atr() {
        return ach_atr;
    }

    public void setAch_atr(String ach_atr) {
        this.ach_atr = ach_atr;
    }

    public String getRecommendation_date() {
        return recommendation_date;
    }

    public void setRecommendation_date(String recommendation_date) {
        this.recommendation_date = recommendation_date;
    }

    public String getPeriode() {
        return periode;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }
}
