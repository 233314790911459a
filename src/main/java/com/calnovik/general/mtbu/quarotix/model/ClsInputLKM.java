/*
 * Holds one input record as public fields, with its time values typed as java.util.Date and its
 * two flags as Integer, and gives each field a getter and setter that only read or assign it.
 * Nothing is computed, validated or checked for null, so any mix of values can be built, including
 * an object with every field null. Callers can skip the accessors and write the fields directly;
 * both routes change the same state.
 */
package com.calnovik.general.mtbu.quarotix.model;

import java.util.Date;

public class ClsInputLKM {
    public String PID;
    /**
     * Every Date field here holds the exact reference it is given, and its getter returns that
     * same reference; because Date is mutable, changing that Date object later also changes what
     * this record reports.
     */
    public Date CREATE_DATE;
    public String LAST_MODIEFIED_BY;
    public String DISTRICT;
    public String PERIOD;
    public String NRP_MEKANIK;
    public String WORK_ORDER;
    public String LKM_EQUIPNO;
    public String LKM_TROUBLE;
    public String LKM_ACTIVITIES;
    public Date LKM_START;
    public Date LKM_STOP;
    /**
     * LKM_DURATION and LKM_ADJ_DURATION are typed as Date, not as a number or a Duration, so any
     * length of time has to be carried as a point-in-time value.
     */
    public Date LKM_DURATION;
    public Date LKM_ADJ_DURATION;
    public Date LKM_DATE;
    public String STATUS;
    public Date DUR_DATE;
    /**
     * IS_PROCESS and status_approve are boxed Integer, so they start as null, and unboxing an
     * unset value into an int throws a NullPointerException.
     */
    public Integer IS_PROCESS;
    /**
     * The approval fields use lower-case names, unlike the upper-case fields above, so any mapping
     * by field name must match each spelling exactly.
     */
    public Date approve_at;
    public String approve_by;
    public Integer status_approve;


    public Date getApprove_at() {
        return approve_at;
    }

    public String getApprove_by() {
        return approve_by;
    }

    public Date getCREATE_DATE() {
        return CREATE_DATE;
    }

    public String getDISTRICT() {
        return DISTRICT;
    }

    public Date getDUR_DATE() {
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

    public Date getLKM_ADJ_DURATION() {
        return LKM_ADJ_DURATION;
    }

    public Date getLKM_DATE() {
        return LKM_DATE;
    }

    public Date getLKM_DURATION() {
        return LKM_DURATION;
    }

    public String getLKM_EQUIPNO() {
        return LKM_EQUIPNO;
    }

    public Date getLKM_START() {
        return LKM_START;
    }

    public Date getLKM_STOP() {
        return LKM_STOP;
    }

    public String getLKM_TROUBLE() {
        return LKM_TROUBLE;
    }

    public String getNRP_MEKANIK() {
        return NRP_MEKANIK;
    }

    public String getPERIOD() {
        return PERIOD;
    }

    public String getPID() {
        return PID;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public Integer getStatus_approve() {
        return status_approve;
    }

    public String getWORK_ORDER() {
        return WORK_ORDER;
    }

    /**
     * Like every setter here, this assigns the argument as is with no check, so passing null
     * clears the value.
     */
    public void setApprove_at(Date approve_at) {
        this.approve_at = approve_at;
    }

    public void setApprove_by(String approve_by) {
        this.approve_by = approve_by;
    }

    public void setCREATE_DATE(Date CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }

    public void setDUR_DATE(Date DUR_DATE) {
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

    public void setLKM_ADJ_DURATION(Date LKM_ADJ_DURATION) {
        this.LKM_ADJ_DURATION = LKM_ADJ_DURATION;
    }

    public void setLKM_DATE(Date LKM_DATE) {
        this.LKM_DATE = LKM_DATE;
    }

    public void setLKM_DURATION(Date LKM_DURATION) {
        this.LKM_DURATION = LKM_DURATION;
    }

    public void setLKM_EQUIPNO(String LKM_EQUIPNO) {
        this.LKM_EQUIPNO = LKM_EQUIPNO;
    }

    public void setLKM_START(Date LKM_START) {
        this.LKM_START = LKM_START;
    }

    public void setLKM_STOP(Date LKM_STOP) {
        this.LKM_STOP = LKM_STOP;
    }

    public void setLKM_TROUBLE(String LKM_TROUBLE) {
        this.LKM_TROUBLE = LKM_TROUBLE;
    }

    public void setNRP_MEKANIK(String NRP_MEKANIK) {
        this.NRP_MEKANIK = NRP_MEKANIK;
    }

    public void setPERIOD(String PERIOD) {
        this.PERIOD = PERIOD;
    }

    public void setPID(String PID) {
        this.PID = PID;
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
}
