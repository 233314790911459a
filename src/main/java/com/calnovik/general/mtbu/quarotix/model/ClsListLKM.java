/*
 * Holds one listed record as public fields that reuse every field name of ClsInputLKM but keep
 * each date and duration as a String, plus five more: approve_desc, nama_mekanik, problem,
 * last_update and work_order. The getters and setters only read or assign the field they name,
 * with no parsing, formatting or null handling, so whatever text is stored is what comes back.
 * Only IS_PROCESS and status_approve stay numeric, as boxed Integer that may be null.
 */
package com.calnovik.general.mtbu.quarotix.model;

public class ClsListLKM {
    public String PID;
    /**
     * The date-like fields here are plain Strings, so their format is whatever the producer wrote;
     * sorting them compares text, not time, so "10" sorts before "9" unless the strings are
     * zero-padded.
     */
    public String CREATE_DATE;
    public String LAST_MODIEFIED_BY;
    public String DISTRICT;
    public String PERIOD;
    public String NRP_MEKANIK;
    public String WORK_ORDER;
    public String LKM_EQUIPNO;
    public String LKM_TROUBLE;
    public String LKM_ACTIVITIES;
    public String LKM_START;
    public String LKM_STOP;
    /**
     * LKM_DURATION and LKM_ADJ_DURATION are also Strings, so a caller must parse them before
     * adding or comparing durations.
     */
    public String LKM_DURATION;
    public String LKM_ADJ_DURATION;
    public String LKM_DATE;
    public String STATUS;
    public String DUR_DATE;
    /**
     * This is a boxed Integer: an unset value is null, and unboxing it into an int throws a
     * NullPointerException.
     */
    public Integer IS_PROCESS;
    public String approve_at;
    public String approve_by;
    public String approve_desc;
    public Integer status_approve;
    public String nama_mekanik;
    public String problem;
    /**
     * Like approve_at, last_update is text rather than a Date, so no time zone or precision is
     * attached to it.
     */
    public String last_update;
    /**
     * work_order is a separate field from WORK_ORDER above, and each has its own getter and
     * setter; setting one leaves the other unchanged, so a reader must pick the one its producer
     * filled.
     */
    public String work_order;

    public String getApprove_at() {
        return approve_at;
    }

    public String getApprove_by() {
        return approve_by;
    }

    public String getApprove_desc() {
        return approve_desc;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public String getDISTRICT() {
        return DISTRICT;
    }

    public String getDUR_DATE() {
        return DUR_DATE;
    }

    public Integer getIS_PROCESS() {
        return IS_PROCESS;
    }

    public String getLAST_MODIEFIED_BY() {
        return LAST_MODIEFIED_BY;
    }

    public String getLKM_ACTIVITIES() {
        return LKM_ACTIVITIES;
    }

    public String getLKM_ADJ_DURATION() {
        return LKM_ADJ_DURATION;
    }

    public String getLKM_DATE() {
        return LKM_DATE;
    }

    public String getLKM_DURATION() {
        return LKM_DURATION;
    }

    public String getLKM_EQUIPNO() {
        return LKM_EQUIPNO;
    }

    public String getLKM_START() {
        return LKM_START;
    }

    public String getLKM_STOP() {
        return LKM_STOP;
    }

    public String getLKM_TROUBLE() {
        return LKM_TROUBLE;
    }

    public String getLast_update() {
        return last_update;
    }

    public String getNRP_MEKANIK() {
        return NRP_MEKANIK;
    }

    public String getNama_mekanik() {
        return nama_mekanik;
    }

    public String getPERIOD() {
        return PERIOD;
    }

    public String getPID() {
        return PID;
    }

    public String getProblem() {
        return problem;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public Integer getStatus_approve() {
        return status_approve;
    }

    /**
     * Reads the upper-case WORK_ORDER field; getWork_order below reads the separate lower-case
     * one.
     */
    public String getWORK_ORDER() {
        return WORK_ORDER;
    }

    public String getWork_order() {
        return work_order;
    }

    public void setApprove_at(String approve_at) {
        this.approve_at = approve_at;
    }

    public void setApprove_by(String approve_by) {
        this.approve_by = approve_by;
    }

    public void setApprove_desc(String approve_desc) {
        this.approve_desc = approve_desc;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }

    public void setDUR_DATE(String DUR_DATE) {
        this.DUR_DATE = DUR_DATE;
    }

    public void setIS_PROCESS(Integer IS_PROCESS) {
        this.IS_PROCESS = IS_PROCESS;
    }

    public void setLAST_MODIEFIED_BY(String LAST_MODIEFIED_BY) {
        this.LAST_MODIEFIED_BY = LAST_MODIEFIED_BY;
    }

    public void setLKM_ACTIVITIES(String LKM_ACTIVITIES) {
        this.LKM_ACTIVITIES = LKM_ACTIVITIES;
    }

    public void setLKM_ADJ_DURATION(String LKM_ADJ_DURATION) {
        this.LKM_ADJ_DURATION = LKM_ADJ_DURATION;
    }

    public void setLKM_DATE(String LKM_DATE) {
        this.LKM_DATE = LKM_DATE;
    }

    public void setLKM_DURATION(String LKM_DURATION) {
        this.LKM_DURATION = LKM_DURATION;
    }

    public void setLKM_EQUIPNO(String LKM_EQUIPNO) {
        this.LKM_EQUIPNO = LKM_EQUIPNO;
    }

    public void setLKM_START(String LKM_START) {
        this.LKM_START = LKM_START;
    }

    public void setLKM_STOP(String LKM_STOP) {
        this.LKM_STOP = LKM_STOP;
    }

    public void setLKM_TROUBLE(String LKM_TROUBLE) {
        this.LKM_TROUBLE = LKM_TROUBLE;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    public void setNRP_MEKANIK(String NRP_MEKANIK) {
        this.NRP_MEKANIK = NRP_MEKANIK;
    }

    public void setNama_mekanik(String nama_mekanik) {
        this.nama_mekanik = nama_mekanik;
    }

    public void setPERIOD(String PERIOD) {
        this.PERIOD = PERIOD;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public void setStatus_approve(Integer status_approve) {
        this.status_approve = status_approve;
    }

    public void setWORK_ORDER(String WORK_ORDER) {
        this.WORK_ORDER = WORK_ORDER;
    }

    /**
     * Writes only the lower-case work_order; getWORK_ORDER still returns whatever WORK_ORDER
     * holds.
     */
    public void setWork_order(String work_order) {
        this.work_order = work_order;
    }
}
