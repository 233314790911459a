/*
 * Carries one record made of many plain fields: strings, a list of AnggotaSel, one Boolean, one
 * int, and nested step objects for steps 1 to 4. Each getter returns its field and each setter
 * overwrites it, with no validation, conversion or copying. Because the fields are public, code
 * can also change them directly and skip the accessors. Dates, progress values and identifiers are
 * all held as String, so any parsing, ordering or comparison is left to the caller.
 * PustakaDetailResponse carries one of these records and PustakaListResponse carries a list of
 * them.
 */
package com.calnovik.cdo.model.pustakaRisalah;

import com.calnovik.cdo.model.registrasi.LangkahDua;
import com.calnovik.cdo.model.registrasi.LangkahEmpat;
import com.calnovik.cdo.model.registrasi.LangkahSatu;
import com.calnovik.cdo.model.registrasi.LangkahTiga;

import java.util.List;

public class PustakaRisalah {
    /**
     * Null until set, and the setter stores the given list reference itself rather than a copy.
     */
    public List<AnggotaSel> ANGGOTA_SEL;
    /**
     * The *_BTB strings are kept apart from their plain counterparts such as JUDUL and NAMA_SEL,
     * and no accessor copies between them.
     */
    public String BEST_TO_BEST;
    public String DEPT_CODE;
    public String DESC_BTB;
    public String DIV_CODE;
    public String DSTRCT_CODE;
    public String DUE_DATE;
    /**
     * Boolean wrapper, so it has three states; when it is null, unboxing it in an if or into a
     * boolean variable throws NullPointerException.
     */
    public Boolean EXPANDED;
    public String ID_SEL_BTB;
    public String JUDUL;
    public String JUDUL_BTB;
    public String KATEGORI_NI_DESC;
    /**
     * Separate from KETUA_SEL_ID below; no accessor copies one into the other, so the two can hold
     * different values.
     */
    public String KETUAL_SEL_ID;
    public String KETUA_SEL_ID;
    public String KETUA_SEL_NAME;
    /**
     * The sixteen LANGKAHn_*DATE strings form a grid: step 1 to 4, by ACT or PLAN, by start or
     * end. Each has its own accessor pair, and none is checked against another, so an end value
     * earlier than its start is stored as given.
     */
    public String LANGKAH1_ACT_ENDDATE;
    public String LANGKAH1_ACT_STARTDATE;
    public String LANGKAH1_PLAN_ENDDATE;
    public String LANGKAH1_PLAN_STARTDATE;
    public String LANGKAH2_ACT_ENDDATE;
    public String LANGKAH2_ACT_STARTDATE;
    public String LANGKAH2_PLAN_ENDDATE;
    public String LANGKAH2_PLAN_STARTDATE;
    public String LANGKAH3_ACT_ENDDATE;
    public String LANGKAH3_ACT_STARTDATE;
    public String LANGKAH3_PLAN_ENDDATE;
    public String LANGKAH3_PLAN_STARTDATE;
    public String LANGKAH4_ACT_ENDDATE;
    public String LANGKAH4_ACT_STARTDATE;
    public String LANGKAH4_PLAN_ENDDATE;
    public String LANGKAH4_PLAN_STARTDATE;
    /**
     * Steps 1 and 4 hold one object each, while steps 2 and 3 hold lists. Code that walks every
     * step must handle both shapes, and must also handle a null in any of the four.
     */
    public LangkahSatu LANGKAH_1;
    public List<LangkahDua> LANGKAH_2;
    public List<LangkahTiga> LANGKAH_3;
    public LangkahEmpat LANGKAH_4;
    /**
     * A string, not a number, and nothing here relates it to the LANGKAH_1 to LANGKAH_4 objects.
     */
    public String LANGKAH_UPDATE;
    public String NAMA_SEL;
    public String NAMA_SEL_BTB;
    /**
     * NILAI_INTI_ID and NILAI_INTI_PID are independent strings; no accessor derives one from the
     * other.
     */
    public String NILAI_INTI_ID;
    public String NILAI_INTI_PID;
    public String NOTE_APPROVAL;
    public String NOTULEN_SEL_ID;
    public String NOTULEN_SEL_NAME;
    public String PID_NILAI_INTI_BTB;
    /**
     * Both progress values are strings, so comparing them as numbers needs parsing by the caller.
     * For example, "100".compareTo("40") is negative, because '1' sorts before '4'.
     */
    public String PROGRESS_AKTUAL;
    public String PROGRESS_IDEAL;
    public String PU_SEL_ID;
    public String PU_SEL_NAME;
    /**
     * Held as a string like the other dates, with no format imposed here.
     */
    public String REGISTERATION_DATE;
    /**
     * Stored as a plain string; nothing here checks what it refers to.
     */
    public String RISALAH_PATH;
    public String STATUS_DESC;
    /**
     * STATUS_ID is the only primitive field, so an unset value reads 0 instead of null.
     * STATUS_DESC is a separate string that nothing here keeps in step with it.
     */
    public int STATUS_ID;
    public String STATUS_JUARA;
    public String STATUS_SEL;
    public String TAHUN_JUARA;
    public String UPLOAD_RISALAH_DATE;

    /**
     * Returns the stored list itself, so changes a caller makes to it alter this record's member
     * list.
     */
    public List<AnggotaSel> getANGGOTA_SEL() {
        return ANGGOTA_SEL;
    }

    public String getBEST_TO_BEST() {
        return BEST_TO_BEST;
    }

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public String getDESC_BTB() {
        return DESC_BTB;
    }

    public String getDIV_CODE() {
        return DIV_CODE;
    }

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public String getDUE_DATE() {
        return DUE_DATE;
    }

    /**
     * May return null; see EXPANDED.
     */
    public Boolean getEXPANDED() {
        return EXPANDED;
    }

    public String getID_SEL_BTB() {
        return ID_SEL_BTB;
    }

    public String getJUDUL() {
        return JUDUL;
    }

    public String getJUDUL_BTB() {
        return JUDUL_BTB;
    }

    public String getKATEGORI_NI_DESC() {
        return KATEGORI_NI_DESC;
    }

    /**
     * Reads only KETUAL_SEL_ID, never KETUA_SEL_ID.
     */
    public String getKETUAL_SEL_ID() {
        return KETUAL_SEL_ID;
    }

    public String getKETUA_SEL_ID() {
        return KETUA_SEL_ID;
    }

    public String getKETUA_SEL_NAME() {
        return KETUA_SEL_NAME;
    }

    public String getLANGKAH1_ACT_ENDDATE() {
        return LANGKAH1_ACT_ENDDATE;
    }

    public String getLANGKAH1_ACT_STARTDATE() {
        return LANGKAH1_ACT_STARTDATE;
    }

    public String getLANGKAH1_PLAN_ENDDATE() {
        return LANGKAH1_PLAN_ENDDATE;
    }

    public String getLANGKAH1_PLAN_STARTDATE() {
        return LANGKAH1_PLAN_STARTDATE;
    }

    public String getLANGKAH2_ACT_ENDDATE() {
        return LANGKAH2_ACT_ENDDATE;
    }

    public String getLANGKAH2_ACT_STARTDATE() {
        return LANGKAH2_ACT_STARTDATE;
    }

    public String getLANGKAH2_PLAN_ENDDATE() {
        return LANGKAH2_PLAN_ENDDATE;
    }

    public String getLANGKAH2_PLAN_STARTDATE() {
        return LANGKAH2_PLAN_STARTDATE;
    }

    public String getLANGKAH3_ACT_ENDDATE() {
        return LANGKAH3_ACT_ENDDATE;
    }

    public String getLANGKAH3_ACT_STARTDATE() {
        return LANGKAH3_ACT_STARTDATE;
    }

    public String getLANGKAH3_PLAN_ENDDATE() {
        return LANGKAH3_PLAN_ENDDATE;
    }

    public String getLANGKAH3_PLAN_STARTDATE() {
        return LANGKAH3_PLAN_STARTDATE;
    }

    public String getLANGKAH4_ACT_ENDDATE() {
        return LANGKAH4_ACT_ENDDATE;
    }

    public String getLANGKAH4_ACT_STARTDATE() {
        return LANGKAH4_ACT_STARTDATE;
    }

    public String getLANGKAH4_PLAN_ENDDATE() {
        return LANGKAH4_PLAN_ENDDATE;
    }

    public String getLANGKAH4_PLAN_STARTDATE() {
        return LANGKAH4_PLAN_STARTDATE;
    }

    /**
     * Returns null when LANGKAH_1 was never set.
     */
    public LangkahSatu getLANGKAH_1() {
        return LANGKAH_1;
    }

    /**
     * Returns the stored list reference or null, and an empty list and null are distinct states
     * here. The same holds for getLANGKAH_3.
     */
    public List<LangkahDua> getLANGKAH_2() {
        return LANGKAH_2;
    }

    public List<LangkahTiga> getLANGKAH_3() {
        return LANGKAH_3;
    }

    public LangkahEmpat getLANGKAH_4() {
        return LANGKAH_4;
    }

    public String getLANGKAH_UPDATE() {
        return LANGKAH_UPDATE;
    }

    public String getNAMA_SEL() {
        return NAMA_SEL;
    }

    public String getNAMA_SEL_BTB() {
        return NAMA_SEL_BTB;
    }

    public String getNILAI_INTI_ID() {
        return NILAI_INTI_ID;
    }

    public String getNILAI_INTI_PID() {
        return NILAI_INTI_PID;
    }

    public String getNOTE_APPROVAL() {
        return NOTE_APPROVAL;
    }

    public String getNOTULEN_SEL_ID() {
        return NOTULEN_SEL_ID;
    }

    public String getNOTULEN_SEL_NAME() {
        return NOTULEN_SEL_NAME;
    }

    public String getPID_NILAI_INTI_BTB() {
        return PID_NILAI_INTI_BTB;
    }

    /**
     * Returns the raw string; no numeric value is derived from it.
     */
    public String getPROGRESS_AKTUAL() {
        return PROGRESS_AKTUAL;
    }

    public String getPROGRESS_IDEAL() {
        return PROGRESS_IDEAL;
    }

    public String getPU_SEL_ID() {
        return PU_SEL_ID;
    }

    public String getPU_SEL_NAME() {
        return PU_SEL_NAME;
    }

    public String getREGISTERATION_DATE() {
        return REGISTERATION_DATE;
    }

    public String getRISALAH_PATH() {
        return RISALAH_PATH;
    }

    public String getSTATUS_DESC() {
        return STATUS_DESC;
    }

    /**
     * Reads 0 for a record whose STATUS_ID was never set, and a caller cannot tell that apart from
     * a stored 0.
     */
    public int getSTATUS_ID() {
        return STATUS_ID;
    }

    public String getSTATUS_JUARA() {
        return STATUS_JUARA;
    }

    public String getSTATUS_SEL() {
        return STATUS_SEL;
    }

    public String getTAHUN_JUARA() {
        return TAHUN_JUARA;
    }

    public String getUPLOAD_RISALAH_DATE() {
        return UPLOAD_RISALAH_DATE;
    }

    /**
     * Stores the reference, not a copy, so a list the caller keeps editing stays shared with this
     * record.
     */
    public void setANGGOTA_SEL(List<AnggotaSel> ANGGOTA_SEL) {
        this.ANGGOTA_SEL = ANGGOTA_SEL;
    }

    public void setBEST_TO_BEST(String BEST_TO_BEST) {
        this.BEST_TO_BEST = BEST_TO_BEST;
    }

    public void setDEPT_CODE(String DEPT_CODE) {
        this.DEPT_CODE = DEPT_CODE;
    }

    public void setDESC_BTB(String DESC_BTB) {
        this.DESC_BTB = DESC_BTB;
    }

    public void setDIV_CODE(String DIV_CODE) {
        this.DIV_CODE = DIV_CODE;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public void setDUE_DATE(String DUE_DATE) {
        this.DUE_DATE = DUE_DATE;
    }

    /**
     * Accepts null as well as true and false.
     */
    public void setEXPANDED(Boolean EXPANDED) {
        this.EXPANDED = EXPANDED;
    }

    public void setID_SEL_BTB(String ID_SEL_BTB) {
        this.ID_SEL_BTB = ID_SEL_BTB;
    }

    public void setJUDUL(String JUDUL) {
        this.JUDUL = JUDUL;
    }

    public void setJUDUL_BTB(String JUDUL_BTB) {
        this.JUDUL_BTB = JUDUL_BTB;
    }

    public void setKATEGORI_NI_DESC(String KATEGORI_NI_DESC) {
        this.KATEGORI_NI_DESC = KATEGORI_NI_DESC;
    }

    /**
     * Writes only KETUAL_SEL_ID; KETUA_SEL_ID keeps its own value.
     */
    public void setKETUAL_SEL_ID(String KETUAL_SEL_ID) {
        this.KETUAL_SEL_ID = KETUAL_SEL_ID;
    }

    /**
     * Writes only KETUA_SEL_ID; KETUAL_SEL_ID is left as it was.
     */
    public void setKETUA_SEL_ID(String KETUA_SEL_ID) {
        this.KETUA_SEL_ID = KETUA_SEL_ID;
    }

    public void setKETUA_SEL_NAME(String KETUA_SEL_NAME) {
        this.KETUA_SEL_NAME = KETUA_SEL_NAME;
    }

    /**
     * Stores the string as passed, with no parsing. The same holds for every date setter that
     * follows.
     */
    public void setLANGKAH1_ACT_ENDDATE(String LANGKAH1_ACT_ENDDATE) {
        this.LANGKAH1_ACT_ENDDATE = LANGKAH1_ACT_ENDDATE;
    }

    public void setLANGKAH1_ACT_STARTDATE(String LANGKAH1_ACT_STARTDATE) {
        this.LANGKAH1_ACT_STARTDATE = LANGKAH1_ACT_STARTDATE;
    }

    public void setLANGKAH1_PLAN_ENDDATE(String LANGKAH1_PLAN_ENDDATE) {
        this.LANGKAH1_PLAN_ENDDATE = LANGKAH1_PLAN_ENDDATE;
    }

    public void setLANGKAH1_PLAN_STARTDATE(String LANGKAH1_PLAN_STARTDATE) {
        this.LANGKAH1_PLAN_STARTDATE = LANGKAH1_PLAN_STARTDATE;
    }

    public void setLANGKAH2_ACT_ENDDATE(String LANGKAH2_ACT_ENDDATE) {
        this.LANGKAH2_ACT_ENDDATE = LANGKAH2_ACT_ENDDATE;
    }

    public void setLANGKAH2_ACT_STARTDATE(String LANGKAH2_ACT_STARTDATE) {
        this.LANGKAH2_ACT_STARTDATE = LANGKAH2_ACT_STARTDATE;
    }

    public void setLANGKAH2_PLAN_ENDDATE(String LANGKAH2_PLAN_ENDDATE) {
        this.LANGKAH2_PLAN_ENDDATE = LANGKAH2_PLAN_ENDDATE;
    }

    public void setLANGKAH2_PLAN_STARTDATE(String LANGKAH2_PLAN_STARTDATE) {
        this.LANGKAH2_PLAN_STARTDATE = LANGKAH2_PLAN_STARTDATE;
    }

    public void setLANGKAH3_ACT_ENDDATE(String LANGKAH3_ACT_ENDDATE) {
        this.LANGKAH3_ACT_ENDDATE = LANGKAH3_ACT_ENDDATE;
    }

    public void setLANGKAH3_ACT_STARTDATE(String LANGKAH3_ACT_STARTDATE) {
        this.LANGKAH3_ACT_STARTDATE = LANGKAH3_ACT_STARTDATE;
    }

    public void setLANGKAH3_PLAN_ENDDATE(String LANGKAH3_PLAN_ENDDATE) {
        this.LANGKAH3_PLAN_ENDDATE = LANGKAH3_PLAN_ENDDATE;
    }

    public void setLANGKAH3_PLAN_STARTDATE(String LANGKAH3_PLAN_STARTDATE) {
        this.LANGKAH3_PLAN_STARTDATE = LANGKAH3_PLAN_STARTDATE;
    }

    public void setLANGKAH4_ACT_ENDDATE(String LANGKAH4_ACT_ENDDATE) {
        this.LANGKAH4_ACT_ENDDATE = LANGKAH4_ACT_ENDDATE;
    }

    public void setLANGKAH4_ACT_STARTDATE(String LANGKAH4_ACT_STARTDATE) {
        this.LANGKAH4_ACT_STARTDATE = LANGKAH4_ACT_STARTDATE;
    }

    public void setLANGKAH4_PLAN_ENDDATE(String LANGKAH4_PLAN_ENDDATE) {
        this.LANGKAH4_PLAN_ENDDATE = LANGKAH4_PLAN_ENDDATE;
    }

    public void setLANGKAH4_PLAN_STARTDATE(String LANGKAH4_PLAN_STARTDATE) {
        this.LANGKAH4_PLAN_STARTDATE = LANGKAH4_PLAN_STARTDATE;
    }

    /**
     * Replaces the step 1 object; passing null clears it.
     */
    public void setLANGKAH_1(LangkahSatu LANGKAH_1) {
        this.LANGKAH_1 = LANGKAH_1;
    }

    /**
     * Keeps the caller's list reference, so the caller and this record share one list. The setter
     * for step 3 behaves the same way.
     */
    public void setLANGKAH_2(List<LangkahDua> LANGKAH_2) {
        this.LANGKAH_2 = LANGKAH_2;
    }

    public void setLANGKAH_3(List<LangkahTiga> LANGKAH_3) {
        this.LANGKAH_3 = LANGKAH_3;
    }

    /**
     * Replaces the step 4 object outright; its fields are not merged with any earlier value.
     */
    public void setLANGKAH_4(LangkahEmpat LANGKAH_4) {
        this.LANGKAH_4 = LANGKAH_4;
    }

    public void setLANGKAH_UPDATE(String LANGKAH_UPDATE) {
        this.LANGKAH_UPDATE = LANGKAH_UPDATE;
    }

    public void setNAMA_SEL(String NAMA_SEL) {
        this.NAMA_SEL = NAMA_SEL;
    }

    public void setNAMA_SEL_BTB(String NAMA_SEL_BTB) {
        this.NAMA_SEL_BTB = NAMA_SEL_BTB;
    }

    public void setNILAI_INTI_ID(String NILAI_INTI_ID) {
        this.NILAI_INTI_ID = NILAI_INTI_ID;
    }

    public void setNILAI_INTI_PID(String NILAI_INTI_PID) {
        this.NILAI_INTI_PID = NILAI_INTI_PID;
    }

    public void setNOTE_APPROVAL(String NOTE_APPROVAL) {
        this.NOTE_APPROVAL = NOTE_APPROVAL;
    }

    public void setNOTULEN_SEL_ID(String NOTULEN_SEL_ID) {
        this.NOTULEN_SEL_ID = NOTULEN_SEL_ID;
    }

    public void setNOTULEN_SEL_NAME(String NOTULEN_SEL_NAME) {
        this.NOTULEN_SEL_NAME = NOTULEN_SEL_NAME;
    }

    public void setPID_NILAI_INTI_BTB(String PID_NILAI_INTI_BTB) {
        this.PID_NILAI_INTI_BTB = PID_NILAI_INTI_BTB;
    }

    /**
     * No numeric check is made, so any string, or null, is stored as given.
     */
    public void setPROGRESS_AKTUAL(String PROGRESS_AKTUAL) {
        this.PROGRESS_AKTUAL = PROGRESS_AKTUAL;
    }

    public void setPROGRESS_IDEAL(String PROGRESS_IDEAL) {
        this.PROGRESS_IDEAL = PROGRESS_IDEAL;
    }

    public void setPU_SEL_ID(String PU_SEL_ID) {
        this.PU_SEL_ID = PU_SEL_ID;
    }

    public void setPU_SEL_NAME(String PU_SEL_NAME) {
        this.PU_SEL_NAME = PU_SEL_NAME;
    }

    public void setREGISTERATION_DATE(String REGISTERATION_DATE) {
        this.REGISTERATION_DATE = REGISTERATION_DATE;
    }

    public void setRISALAH_PATH(String RISALAH_PATH) {
        this.RISALAH_PATH = RISALAH_PATH;
    }

    public void setSTATUS_DESC(String STATUS_DESC) {
        this.STATUS_DESC = STATUS_DESC;
    }

    /**
     * Takes an int, so null cannot be stored here, and a record where this is never called keeps
     * 0.
     */
    public void setSTATUS_ID(int STATUS_ID) {
        this.STATUS_ID = STATUS_ID;
    }

    public void setSTATUS_JUARA(String STATUS_JUARA) {
        this.STATUS_JUARA = STATUS_JUARA;
    }

    public void setSTATUS_SEL(String STATUS_SEL) {
        this.STATUS_SEL = STATUS_SEL;
    }

    public void setTAHUN_JUARA(String TAHUN_JUARA) {
        this.TAHUN_JUARA = TAHUN_JUARA;
    }

    /**
     * Stores the string as passed; nothing orders it against REGISTERATION_DATE or DUE_DATE.
     */
    public void setUPLOAD_RISALAH_DATE(String UPLOAD_RISALAH_DATE) {
        this.UPLOAD_RISALAH_DATE = UPLOAD_RISALAH_DATE;
    }
}
