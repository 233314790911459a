/*
 * Holds one flat record of named text values plus a single numeric DURATION_OR_FREQ, with no
 * behaviour beyond storing and returning them. Every field is public and also has a matching
 * get/set pair, so callers can read or write a value either way and both reach the same storage.
 * Nothing here validates, trims, copies or links fields, so any pairing between the _BEFORE,
 * _AFTER, _DESC and _SATUAN groups is kept only by the code that fills the object.
 */
package com.calnovik.cdo.model.registrasi;

/**
 * A new instance has every String field null and DURATION_OR_FREQ at 0.0. No constructor is
 * declared, so values arrive only through setters or direct field writes.
 */
public class LangkahSatu {

    /**
     * The CHANGE_MGT group has a plain value, a _BEFORE and an _AFTER value and a _DESC_FULL text,
     * all independent strings; setting one never updates the others.
     */
    public String CHANGE_MGT;
    public String CHANGE_MGT_AFTER;
    public String CHANGE_MGT_BEFORE;
    public String CHANGE_MGT_DESC_FULL;
    /**
     * Being a primitive double, this can never be null: a record where it was never set reads back
     * as 0.0, the same as an explicit zero, so callers cannot tell the two apart from this object
     * alone.
     */
    public double DURATION_OR_FREQ;
    /**
     * Stored as a String, not a number, so a caller needing a numeric value must parse it and
     * handle text that does not parse.
     */
    public String JUMLAH_OBJECT_PERUBAHAN;
    public String KODE_PROBLEM;
    public String KODE_PROBLEM_DETAIL;
    public String OBJECT_PERUBAHAN;
    /**
     * The PERFORMANCE fields repeat the before/after layout with a separate _SATUAN for each side,
     * so the before and after values may carry different SATUAN strings; this class does not
     * compare or convert them.
     */
    public String PERFORMANCE;
    public String PERFORMANCE_AFTER;
    public String PERFORMANCE_AFTER_DESC;
    public String PERFORMANCE_AFTER_SATUAN;
    public String PERFORMANCE_BEFORE;
    public String PERFORMANCE_BEFORE_DESC;
    public String PERFORMANCE_BEFORE_SATUAN;
    public String PERFORMANCE_DESC_FULL;
    /**
     * The PERILAKU fields have _BEFORE and _AFTER values, each with a _DESC, but no _SATUAN,
     * unlike the PERFORMANCE group.
     */
    public String PERILAKU_AFTER;
    public String PERILAKU_AFTER_DESC;
    public String PERILAKU_BEFORE;
    public String PERILAKU_BEFORE_DESC;
    public String POSISI_OBJECT_PERUBAHAN;
    public String PROBLEM_PERFORMANCE;
    public String PROBLEM_PERILAKU;
    public String PROBLEM_SUGGESTION;
    /**
     * This SATUAN is separate from PERFORMANCE_BEFORE_SATUAN and PERFORMANCE_AFTER_SATUAN; none of
     * the three is derived from another.
     */
    public String SATUAN;
    public String TARGET_PERILAKU;
    public String TARGET_PERILAKU_DESC;

    /**
     * Each getter returns the field as stored, including null, with no default substituted.
     */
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

    public double getDURATION_OR_FREQ() {
        return DURATION_OR_FREQ;
    }

    public String getJUMLAH_OBJECT_PERUBAHAN() {
        return JUMLAH_OBJECT_PERUBAHAN;
    }

    public String getKODE_PROBLEM() {
        return KODE_PROBLEM;
    }

    public String getKODE_PROBLEM_DETAIL() {
        return KODE_PROBLEM_DETAIL;
    }

    public String getOBJECT_PERUBAHAN() {
        return OBJECT_PERUBAHAN;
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

    public String getPOSISI_OBJECT_PERUBAHAN() {
        return POSISI_OBJECT_PERUBAHAN;
    }

    public String getPROBLEM_PERFORMANCE() {
        return PROBLEM_PERFORMANCE;
    }

    public String getPROBLEM_PERILAKU() {
        return PROBLEM_PERILAKU;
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

    /**
     * Each setter stores the argument unchanged; null and empty strings are accepted, and a later
     * call simply overwrites the earlier value.
     */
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

    /**
     * Any double is accepted here, including negative values, NaN and infinities, since no range
     * is checked.
     */
    public void setDURATION_OR_FREQ(double DURATION_OR_FREQ) {
        this.DURATION_OR_FREQ = DURATION_OR_FREQ;
    }

    public void setJUMLAH_OBJECT_PERUBAHAN(String JUMLAH_OBJECT_PERUBAHAN) {
        this.JUMLAH_OBJECT_PERUBAHAN = JUMLAH_OBJECT_PERUBAHAN;
    }

    public void setKODE_PROBLEM(String KODE_PROBLEM) {
        this.KODE_PROBLEM = KODE_PROBLEM;
    }

    public void setKODE_PROBLEM_DETAIL(String KODE_PROBLEM_DETAIL) {
        this.KODE_PROBLEM_DETAIL = KODE_PROBLEM_DETAIL;
    }

    public void setOBJECT_PERUBAHAN(String OBJECT_PERUBAHAN) {
        this.OBJECT_PERUBAHAN = OBJECT_PERUBAHAN;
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

    public void setPOSISI_OBJECT_PERUBAHAN(String POSISI_OBJECT_PERUBAHAN) {
        this.POSISI_OBJECT_PERUBAHAN = POSISI_OBJECT_PERUBAHAN;
    }

    public void setPROBLEM_PERFORMANCE(String PROBLEM_PERFORMANCE) {
        this.PROBLEM_PERFORMANCE = PROBLEM_PERFORMANCE;
    }

    public void setPROBLEM_PERILAKU(String PROBLEM_PERILAKU) {
        this.PROBLEM_PERILAKU = PROBLEM_PERILAKU;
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
}
