/*
 * Gathers one LangkahSatu, two lists of LangkahDua, one LangkahEmpat, actual start and end date
 * strings for each of the four steps, and LANGKAH_UPDATE, RISALAH_PATH, NILAI_INTI_PID and
 * STATUS_ID. Every field is public and paired with a getter and setter that only read or assign
 * it. Callers can therefore fill the fields in any order, and nothing ties one field to another.
 */
package com.calnovik.cdo.model.user;

import com.calnovik.cdo.model.registrasi.LangkahDua;
import com.calnovik.cdo.model.registrasi.LangkahEmpat;
import com.calnovik.cdo.model.registrasi.LangkahSatu;

import java.util.List;

public class PostLangkah {
    /**
     * A free string; nothing here links it to which of the four step fields are filled.
     */
    public String LANGKAH_UPDATE;
    public String RISALAH_PATH;
    public LangkahSatu LANGKAH_1;
    /**
     * Steps 2 and 3 share the element type LangkahDua, so a list meant for one can go into the
     * other without a type error; only the field name keeps them apart.
     */
    public List<LangkahDua> LANGKAH_2;
    public List<LangkahDua> LANGKAH_3;
    public LangkahEmpat LANGKAH_4;
    /**
     * All eight date fields are plain strings with no parsing or format check, so keeping each
     * start before its end is left to whoever sets them.
     */
    public String LANGKAH1_ACT_STARTDATE;
    public String LANGKAH1_ACT_ENDDATE;
    public String LANGKAH2_ACT_STARTDATE;
    public String LANGKAH2_ACT_ENDDATE;
    public String LANGKAH3_ACT_STARTDATE;
    public String LANGKAH3_ACT_ENDDATE;
    public String LANGKAH4_ACT_STARTDATE;
    public String LANGKAH4_ACT_ENDDATE;
    public String NILAI_INTI_PID;
    /**
     * A primitive int, unlike every other field here: it cannot be null and reads 0 until
     * setSTATUS_ID is called, so an unset status looks the same as an explicit 0.
     */
    public int STATUS_ID;

    public String getLANGKAH1_ACT_ENDDATE() {
        return LANGKAH1_ACT_ENDDATE;
    }

    public String getLANGKAH1_ACT_STARTDATE() {
        return LANGKAH1_ACT_STARTDATE;
    }

    public String getLANGKAH2_ACT_ENDDATE() {
        return LANGKAH2_ACT_ENDDATE;
    }

    public String getLANGKAH2_ACT_STARTDATE() {
        return LANGKAH2_ACT_STARTDATE;
    }

    public String getLANGKAH3_ACT_ENDDATE() {
        return LANGKAH3_ACT_ENDDATE;
    }

    public String getLANGKAH3_ACT_STARTDATE() {
        return LANGKAH3_ACT_STARTDATE;
    }

    public String getLANGKAH4_ACT_ENDDATE() {
        return LANGKAH4_ACT_ENDDATE;
    }

    public String getLANGKAH4_ACT_STARTDATE() {
        return LANGKAH4_ACT_STARTDATE;
    }

    public LangkahSatu getLANGKAH_1() {
        return LANGKAH_1;
    }

    public List<LangkahDua> getLANGKAH_2() {
        return LANGKAH_2;
    }

    public List<LangkahDua> getLANGKAH_3() {
        return LANGKAH_3;
    }

    public LangkahEmpat getLANGKAH_4() {
        return LANGKAH_4;
    }

    public String getLANGKAH_UPDATE() {
        return LANGKAH_UPDATE;
    }

    public String getNILAI_INTI_PID() {
        return NILAI_INTI_PID;
    }

    public String getRISALAH_PATH() {
        return RISALAH_PATH;
    }

    public int getSTATUS_ID() {
        return STATUS_ID;
    }

    public void setLANGKAH1_ACT_ENDDATE(String LANGKAH1_ACT_ENDDATE) {
        this.LANGKAH1_ACT_ENDDATE = LANGKAH1_ACT_ENDDATE;
    }

    public void setLANGKAH1_ACT_STARTDATE(String LANGKAH1_ACT_STARTDATE) {
        this.LANGKAH1_ACT_STARTDATE = LANGKAH1_ACT_STARTDATE;
    }

    public void setLANGKAH2_ACT_ENDDATE(String LANGKAH2_ACT_ENDDATE) {
        this.LANGKAH2_ACT_ENDDATE = LANGKAH2_ACT_ENDDATE;
    }

    public void setLANGKAH2_ACT_STARTDATE(String LANGKAH2_ACT_STARTDATE) {
        this.LANGKAH2_ACT_STARTDATE = LANGKAH2_ACT_STARTDATE;
    }

    public void setLANGKAH3_ACT_ENDDATE(String LANGKAH3_ACT_ENDDATE) {
        this.LANGKAH3_ACT_ENDDATE = LANGKAH3_ACT_ENDDATE;
    }

    public void setLANGKAH3_ACT_STARTDATE(String LANGKAH3_ACT_STARTDATE) {
        this.LANGKAH3_ACT_STARTDATE = LANGKAH3_ACT_STARTDATE;
    }

    public void setLANGKAH4_ACT_ENDDATE(String LANGKAH4_ACT_ENDDATE) {
        this.LANGKAH4_ACT_ENDDATE = LANGKAH4_ACT_ENDDATE;
    }

    public void setLANGKAH4_ACT_STARTDATE(String LANGKAH4_ACT_STARTDATE) {
        this.LANGKAH4_ACT_STARTDATE = LANGKAH4_ACT_STARTDATE;
    }

    public void setLANGKAH_1(LangkahSatu LANGKAH_1) {
        this.LANGKAH_1 = LANGKAH_1;
    }

    /**
     * Assigns the caller's list itself, not a copy, so later changes to that list also show
     * through getLANGKAH_2.
     */
    public void setLANGKAH_2(List<LangkahDua> LANGKAH_2) {
        this.LANGKAH_2 = LANGKAH_2;
    }

    public void setLANGKAH_3(List<LangkahDua> LANGKAH_3) {
        this.LANGKAH_3 = LANGKAH_3;
    }

    public void setLANGKAH_4(LangkahEmpat LANGKAH_4) {
        this.LANGKAH_4 = LANGKAH_4;
    }

    public void setLANGKAH_UPDATE(String LANGKAH_UPDATE) {
        this.LANGKAH_UPDATE = LANGKAH_UPDATE;
    }

    public void setNILAI_INTI_PID(String NILAI_INTI_PID) {
        this.NILAI_INTI_PID = NILAI_INTI_PID;
    }

    public void setRISALAH_PATH(String RISALAH_PATH) {
        this.RISALAH_PATH = RISALAH_PATH;
    }

    public void setSTATUS_ID(int STATUS_ID) {
        this.STATUS_ID = STATUS_ID;
    }
}
