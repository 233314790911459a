/*
 * Holds a flat set of fields grouped by name prefix. CHANGE_MGT, PERFORMANCE and PERILAKU each
 * have before, after and target values with descriptions, alongside problem codes, a unit and two
 * numbers. Every field is public and every accessor just reads or writes it, so no field is
 * computed from the others, and setting a before value leaves its description, unit and any total
 * untouched. All fields are strings except DURATION_OR_FREQ and TOTAL_VALUE, which are doubles.
 * Unset strings stay null and the doubles stay 0.0.
 */
package com.calnovik.cdo.model.registrasi;

public class LangkahEmpat {
    /**
     * The CHANGE_MGT group has a base value, BEFORE, AFTER and TARGET strings, and a DESC_FULL
     * text, with no link among them.
     */
    public String CHANGE_MGT;
    public String CHANGE_MGT_AFTER;
    public String CHANGE_MGT_BEFORE;
    public String CHANGE_MGT_DESC_FULL;
    public String CHANGE_MGT_TARGET;
    /**
     * This primitive double defaults to 0.0, so an unset value and an explicit zero look the same.
     * Being a double, it also carries binary rounding: for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    public double DURATION_OR_FREQ;
    /**
     * KODE_PROBLEM and KODE_PROBLEM_DETAIL are two independent code strings, and nothing checks
     * that the detail belongs to the code.
     */
    public String KODE_PROBLEM;
    public String KODE_PROBLEM_DETAIL;
    /**
     * In the PERFORMANCE group, BEFORE, AFTER and TARGET each have a value, a _DESC text and a
     * _SATUAN string. Because the values are strings, comparing before with after needs parsing
     * first. For example, `Double.parseDouble("12.5")` gives 12.5, while text that is not a number
     * throws NumberFormatException.
     */
    public String PERFORMANCE;
    public String PERFORMANCE_AFTER;
    public String PERFORMANCE_AFTER_DESC;
    public String PERFORMANCE_AFTER_SATUAN;
    public String PERFORMANCE_BEFORE;
    public String PERFORMANCE_BEFORE_DESC;
    public String PERFORMANCE_BEFORE_SATUAN;
    /**
     * PERFORMANCE_DESC_FULL is stored separately from the three _DESC fields and is never built
     * from them here.
     */
    public String PERFORMANCE_DESC_FULL;
    public String PERFORMANCE_TARGET;
    public String PERFORMANCE_TARGET_DESC;
    public String PERFORMANCE_TARGET_SATUAN;
    /**
     * The PERILAKU group has BEFORE, AFTER and TARGET values, each with a _DESC text, but unlike
     * PERFORMANCE it has no unit fields.
     */
    public String PERILAKU_AFTER;
    public String PERILAKU_AFTER_DESC;
    public String PERILAKU_BEFORE;
    public String PERILAKU_BEFORE_DESC;
    public String PERILAKU_TARGET;
    public String PERILAKU_TARGET_DESC;
    /**
     * These are free-text fields with no length or content checks.
     */
    public String PROBLEM_CHILD_DESC;
    public String PROBLEM_SUGGESTION;
    /**
     * SATUAN stands apart from the three PERFORMANCE _SATUAN fields, and nothing fills one from
     * the others.
     */
    public String SATUAN;
    /**
     * TARGET_PERILAKU and PERILAKU_TARGET are different fields made of the same words in another
     * order. Each has its own getter and setter, so writing one leaves the other null unless it is
     * set too.
     */
    public String TARGET_PERILAKU;
    public String TARGET_PERILAKU_DESC;
    /**
     * TOTAL_VALUE is stored, not summed: no method adds other fields into it. It holds only what a
     * caller sets, 0.0 by default.
     */
    public double TOTAL_VALUE;

    public LangkahEmpat(){}

    public String getCHANGE_MGT() {
        return CHANGE_MGT;
    }

    public String getCHANGE_MGT_AFTER() {
        return CHANGE_MGT_AFTER;
    }

    public String getCHANGE_MGT_BEFORE() {
        return CHANGE_MGT_BEFORE;
    }

    public String getCHANGE_MGT_DESC_FULL() {
        return CHANGE_MGT_DESC_FULL;
    }

    public String getCHANGE_MGT_TARGET() {
        return CHANGE_MGT_TARGET;
    }

    public double getDURATION_OR_FREQ() {
        return DURATION_OR_FREQ;
    }

    public String getKODE_PROBLEM() {
        return KODE_PROBLEM;
    }

    public String getKODE_PROBLEM_DETAIL() {
        return KODE_PROBLEM_DETAIL;
    }

    public String getPERFORMANCE() {
        return PERFORMANCE;
    }

    public String getPERFORMANCE_AFTER() {
        return PERFORMANCE_AFTER;
    }

    public String getPERFORMANCE_AFTER_DESC() {
        return PERFORMANCE_AFTER_DESC;
    }

    public String getPERFORMANCE_AFTER_SATUAN() {
        return PERFORMANCE_AFTER_SATUAN;
    }

    public String getPERFORMANCE_BEFORE() {
        return PERFORMANCE_BEFORE;
    }

    public String getPERFORMANCE_BEFORE_DESC() {
        return PERFORMANCE_BEFORE_DESC;
    }

    public String getPERFORMANCE_BEFORE_SATUAN() {
        return PERFORMANCE_BEFORE_SATUAN;
    }

    public String getPERFORMANCE_DESC_FULL() {
        return PERFORMANCE_DESC_FULL;
    }

    public String getPERFORMANCE_TARGET() {
        return PERFORMANCE_TARGET;
    }

    public String getPERFORMANCE_TARGET_DESC() {
        return PERFORMANCE_TARGET_DESC;
    }

    public String getPERFORMANCE_TARGET_SATUAN() {
        return PERFORMANCE_TARGET_SATUAN;
    }

    public String getPERILAKU_AFTER() {
        return PERILAKU_AFTER;
    }

    public String getPERILAKU_AFTER_DESC() {
        return PERILAKU_AFTER_DESC;
    }

    public String getPERILAKU_BEFORE() {
        return PERILAKU_BEFORE;
    }

    public String getPERILAKU_BEFORE_DESC() {
        return PERILAKU_BEFORE_DESC;
    }

    public String getPERILAKU_TARGET() {
        return PERILAKU_TARGET;
    }

    public String getPERILAKU_TARGET_DESC() {
        return PERILAKU_TARGET_DESC;
    }

    public String getPROBLEM_CHILD_DESC() {
        return PROBLEM_CHILD_DESC;
    }

    public String getPROBLEM_SUGGESTION() {
        return PROBLEM_SUGGESTION;
    }

    public String getSATUAN() {
        return SATUAN;
    }

    public String getTARGET_PERILAKU() {
        return TARGET_PERILAKU;
    }

    public String getTARGET_PERILAKU_DESC() {
        return TARGET_PERILAKU_DESC;
    }

    public double getTOTAL_VALUE() {
        return TOTAL_VALUE;
    }

    public void setCHANGE_MGT(String CHANGE_MGT) {
        this.CHANGE_MGT = CHANGE_MGT;
    }

    public void setCHANGE_MGT_AFTER(String CHANGE_MGT_AFTER) {
        this.CHANGE_MGT_AFTER = CHANGE_MGT_AFTER;
    }

    public void setCHANGE_MGT_BEFORE(String CHANGE_MGT_BEFORE) {
        this.CHANGE_MGT_BEFORE = CHANGE_MGT_BEFORE;
    }

    public void setCHANGE_MGT_DESC_FULL(String CHANGE_MGT_DESC_FULL) {
        this.CHANGE_MGT_DESC_FULL = CHANGE_MGT_DESC_FULL;
    }

    public void setCHANGE_MGT_TARGET(String CHANGE_MGT_TARGET) {
        this.CHANGE_MGT_TARGET = CHANGE_MGT_TARGET;
    }

    /**
     * The setter assigns the value as given with no range check, so negative numbers and NaN are
     * kept. `Double.NaN == Double.NaN` is false, so test for it with `Double.isNaN`.
     */
    public void setDURATION_OR_FREQ(double DURATION_OR_FREQ) {
        this.DURATION_OR_FREQ = DURATION_OR_FREQ;
    }

    public void setKODE_PROBLEM(String KODE_PROBLEM) {
        this.KODE_PROBLEM = KODE_PROBLEM;
    }

    public void setKODE_PROBLEM_DETAIL(String KODE_PROBLEM_DETAIL) {
        this.KODE_PROBLEM_DETAIL = KODE_PROBLEM_DETAIL;
    }

    public void setPERFORMANCE(String PERFORMANCE) {
        this.PERFORMANCE = PERFORMANCE;
    }

    public void setPERFORMANCE_AFTER(String PERFORMANCE_AFTER) {
        this.PERFORMANCE_AFTER = PERFORMANCE_AFTER;
    }

    public void setPERFORMANCE_AFTER_DESC(String PERFORMANCE_AFTER_DESC) {
        this.PERFORMANCE_AFTER_DESC = PERFORMANCE_AFTER_DESC;
    }

    public void setPERFORMANCE_AFTER_SATUAN(String PERFORMANCE_AFTER_SATUAN) {
        this.PERFORMANCE_AFTER_SATUAN = PERFORMANCE_AFTER_SATUAN;
    }

    public void setPERFORMANCE_BEFORE(String PERFORMANCE_BEFORE) {
        this.PERFORMANCE_BEFORE = PERFORMANCE_BEFORE;
    }

    public void setPERFORMANCE_BEFORE_DESC(String PERFORMANCE_BEFORE_DESC) {
        this.PERFORMANCE_BEFORE_DESC = PERFORMANCE_BEFORE_DESC;
    }

    public void setPERFORMANCE_BEFORE_SATUAN(String PERFORMANCE_BEFORE_SATUAN) {
        this.PERFORMANCE_BEFORE_SATUAN = PERFORMANCE_BEFORE_SATUAN;
    }

    public void setPERFORMANCE_DESC_FULL(String PERFORMANCE_DESC_FULL) {
        this.PERFORMANCE_DESC_FULL = PERFORMANCE_DESC_FULL;
    }

    public void setPERFORMANCE_TARGET(String PERFORMANCE_TARGET) {
        this.PERFORMANCE_TARGET = PERFORMANCE_TARGET;
    }

    public void setPERFORMANCE_TARGET_DESC(String PERFORMANCE_TARGET_DESC) {
        this.PERFORMANCE_TARGET_DESC = PERFORMANCE_TARGET_DESC;
    }

    public void setPERFORMANCE_TARGET_SATUAN(String PERFORMANCE_TARGET_SATUAN) {
        this.PERFORMANCE_TARGET_SATUAN = PERFORMANCE_TARGET_SATUAN;
    }

    public void setPERILAKU_AFTER(String PERILAKU_AFTER) {
        this.PERILAKU_AFTER = PERILAKU_AFTER;
    }

    public void setPERILAKU_AFTER_DESC(String PERILAKU_AFTER_DESC) {
        this.PERILAKU_AFTER_DESC = PERILAKU_AFTER_DESC;
    }

    public void setPERILAKU_BEFORE(String PERILAKU_BEFORE) {
        this.PERILAKU_BEFORE = PERILAKU_BEFORE;
    }

    public void setPERILAKU_BEFORE_DESC(String PERILAKU_BEFORE_DESC) {
        this.PERILAKU_BEFORE_DESC = PERILAKU_BEFORE_DESC;
    }

    public void setPERILAKU_TARGET(String PERILAKU_TARGET) {
        this.PERILAKU_TARGET = PERILAKU_TARGET;
    }

    public void setPERILAKU_TARGET_DESC(String PERILAKU_TARGET_DESC) {
        this.PERILAKU_TARGET_DESC = PERILAKU_TARGET_DESC;
    }

    public void setPROBLEM_CHILD_DESC(String PROBLEM_CHILD_DESC) {
        this.PROBLEM_CHILD_DESC = PROBLEM_CHILD_DESC;
    }

    public void setPROBLEM_SUGGESTION(String PROBLEM_SUGGESTION) {
        this.PROBLEM_SUGGESTION = PROBLEM_SUGGESTION;
    }

    public void setSATUAN(String SATUAN) {
        this.SATUAN = SATUAN;
    }

    public void setTARGET_PERILAKU(String TARGET_PERILAKU) {
        this.TARGET_PERILAKU = TARGET_PERILAKU;
    }

    public void setTARGET_PERILAKU_DESC(String TARGET_PERILAKU_DESC) {
        this.TARGET_PERILAKU_DESC = TARGET_PERILAKU_DESC;
    }

    /**
     * Like DURATION_OR_FREQ, this setter accepts any double and updates no other field.
     */
    public void setTOTAL_VALUE(double TOTAL_VALUE) {
        this.TOTAL_VALUE = TOTAL_VALUE;
    }
}
