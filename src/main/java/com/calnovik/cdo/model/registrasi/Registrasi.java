/*
 * Collects one registration's values into a single object: text fields, the numeric
 * DURATION_OR_FREQ, a list of AnggotaReg members and a nested TimeFrame. It stores whatever it is
 * given, with no validation or derivation, and holds the list and TimeFrame by reference rather
 * than by copy. Several names, namely KODE_PROBLEM, KODE_PROBLEM_DETAIL, PROBLEM_SUGGESTION,
 * SATUAN and DURATION_OR_FREQ, also appear in LangkahSatu, but nothing here copies values between
 * the two classes.
 */
package com.calnovik.cdo.model.registrasi;

import java.util.List;

public class Registrasi {
    public String APPROVED_BY;
    public String BEST_TO_BEST;
    /**
     * Primitive double, so an unset value reads as 0.0 and cannot be null, unlike every other
     * field here.
     */
    public double DURATION_OR_FREQ;
    /**
     * Held as a String, not a boolean, so whatever text the caller sets is kept as is; no
     * true/false form is enforced.
     */
    public String IS_ALLIGNMENT_TO_PERFORMANCE;
    public String JUDUL;
    public String JUDUL_QI;
    public String KATEGORI_BBS_ID;
    public String KATEGORI_NI_ID;
    /**
     * Each person role is kept as a separate _ID and _NAME pair (KETUA_SEL, NOTULEN_SEL, PU_SEL).
     * The class does not check that a name belongs to its ID, so setting only one side can leave
     * them mismatched.
     */
    public String KETUA_SEL_ID;
    public String KETUA_SEL_NAME;
    public String KODE_PROBLEM;
    public String KODE_PROBLEM_DETAIL;
    /**
     * Starts null, so a caller adding members must first set a list. Because the getter returns
     * this same list, changes made through it alter this Registrasi.
     */
    public List<AnggotaReg> MEMBER_SEL;
    public String NAMA_SEL;
    public String NAMA_TIM_QI;
    public String NOTULEN_SEL_ID;
    public String NOTULEN_SEL_NAME;
    public String PROBLEM_SUGGESTION;
    public String PU_SEL_ID;
    public String PU_SEL_NAME;
    public String SATUAN;
    /**
     * Starts null, so reading plan dates through getTIME_FRAME() needs a null check before
     * dereferencing.
     */
    public TimeFrame TIME_FRAME;

    public String getAPPROVED_BY() {
        return APPROVED_BY;
    }

    public String getBEST_TO_BEST() {
        return BEST_TO_BEST;
    }

    public double getDURATION_OR_FREQ() {
        return DURATION_OR_FREQ;
    }

    public String getIS_ALLIGNMENT_TO_PERFORMANCE() {
        return IS_ALLIGNMENT_TO_PERFORMANCE;
    }

    public String getJUDUL() {
        return JUDUL;
    }

    public String getJUDUL_QI() {
        return JUDUL_QI;
    }

    public String getKATEGORI_BBS_ID() {
        return KATEGORI_BBS_ID;
    }

    public String getKATEGORI_NI_ID() {
        return KATEGORI_NI_ID;
    }

    public String getKETUA_SEL_ID() {
        return KETUA_SEL_ID;
    }

    public String getKETUA_SEL_NAME() {
        return KETUA_SEL_NAME;
    }

    public String getKODE_PROBLEM() {
        return KODE_PROBLEM;
    }

    public String getKODE_PROBLEM_DETAIL() {
        return KODE_PROBLEM_DETAIL;
    }

    public List<AnggotaReg> getMEMBER_SEL() {
        return MEMBER_SEL;
    }

    public String getNAMA_SEL() {
        return NAMA_SEL;
    }

    public String getNAMA_TIM_QI() {
        return NAMA_TIM_QI;
    }

    public String getNOTULEN_SEL_ID() {
        return NOTULEN_SEL_ID;
    }

    public String getNOTULEN_SEL_NAME() {
        return NOTULEN_SEL_NAME;
    }

    public String getPROBLEM_SUGGESTION() {
        return PROBLEM_SUGGESTION;
    }

    public String getPU_SEL_ID() {
        return PU_SEL_ID;
    }

    public String getPU_SEL_NAME() {
        return PU_SEL_NAME;
    }

    public String getSATUAN() {
        return SATUAN;
    }

    public TimeFrame getTIME_FRAME() {
        return TIME_FRAME;
    }

    public void setAPPROVED_BY(String APPROVED_BY) {
        this.APPROVED_BY = APPROVED_BY;
    }

    public void setBEST_TO_BEST(String BEST_TO_BEST) {
        this.BEST_TO_BEST = BEST_TO_BEST;
    }

    public void setDURATION_OR_FREQ(double DURATION_OR_FREQ) {
        this.DURATION_OR_FREQ = DURATION_OR_FREQ;
    }

    public void setIS_ALLIGNMENT_TO_PERFORMANCE(String IS_ALLIGNMENT_TO_PERFORMANCE) {
        this.IS_ALLIGNMENT_TO_PERFORMANCE = IS_ALLIGNMENT_TO_PERFORMANCE;
    }

    public void setJUDUL(String JUDUL) {
        this.JUDUL = JUDUL;
    }

    public void setJUDUL_QI(String JUDUL_QI) {
        this.JUDUL_QI = JUDUL_QI;
    }

    public void setKATEGORI_BBS_ID(String KATEGORI_BBS_ID) {
        this.KATEGORI_BBS_ID = KATEGORI_BBS_ID;
    }

    public void setKATEGORI_NI_ID(String KATEGORI_NI_ID) {
        this.KATEGORI_NI_ID = KATEGORI_NI_ID;
    }

    public void setKETUA_SEL_ID(String KETUA_SEL_ID) {
        this.KETUA_SEL_ID = KETUA_SEL_ID;
    }

    public void setKETUA_SEL_NAME(String KETUA_SEL_NAME) {
        this.KETUA_SEL_NAME = KETUA_SEL_NAME;
    }

    public void setKODE_PROBLEM(String KODE_PROBLEM) {
        this.KODE_PROBLEM = KODE_PROBLEM;
    }

    public void setKODE_PROBLEM_DETAIL(String KODE_PROBLEM_DETAIL) {
        this.KODE_PROBLEM_DETAIL = KODE_PROBLEM_DETAIL;
    }

    /**
     * Stores the caller's list itself, so later changes to that list by the caller show up here
     * too.
     */
    public void setMEMBER_SEL(List<AnggotaReg> MEMBER_SEL) {
        this.MEMBER_SEL = MEMBER_SEL;
    }

    public void setNAMA_SEL(String NAMA_SEL) {
        this.NAMA_SEL = NAMA_SEL;
    }

    public void setNAMA_TIM_QI(String NAMA_TIM_QI) {
        this.NAMA_TIM_QI = NAMA_TIM_QI;
    }

    public void setNOTULEN_SEL_ID(String NOTULEN_SEL_ID) {
        this.NOTULEN_SEL_ID = NOTULEN_SEL_ID;
    }

    public void setNOTULEN_SEL_NAME(String NOTULEN_SEL_NAME) {
        this.NOTULEN_SEL_NAME = NOTULEN_SEL_NAME;
    }

    public void setPROBLEM_SUGGESTION(String PROBLEM_SUGGESTION) {
        this.PROBLEM_SUGGESTION = PROBLEM_SUGGESTION;
    }

    public void setPU_SEL_ID(String PU_SEL_ID) {
        this.PU_SEL_ID = PU_SEL_ID;
    }

    public void setPU_SEL_NAME(String PU_SEL_NAME) {
        this.PU_SEL_NAME = PU_SEL_NAME;
    }

    public void setSATUAN(String SATUAN) {
        this.SATUAN = SATUAN;
    }

    /**
     * Stores the reference, so the TimeFrame stays shared with whoever passed it in and edits on
     * either side are seen by both.
     */
    public void setTIME_FRAME(TimeFrame TIME_FRAME) {
        this.TIME_FRAME = TIME_FRAME;
    }
}
