/*
 * Groups five data carriers with no logic: ClsPenilaian pairs two String values with a list of
 * ClsLembarPenilaian rows, ClsLembarPenilaian is a wide row of text codes, two int counters and
 * many double scores, and ClsGLInstructor, ClsPeriode and ClsAkses are small standalone records.
 * The only link between the types is the detail_penilaian list; nothing computes or checks any
 * score, so totals and per-row values stay exactly as the caller set them. Every nested class is
 * an inner class, so each instance needs an enclosing ClsReportNilai. Fields are public, with
 * getters and setters that only read or assign.
 */
package com.calnovik.general.jiep.three_ci.model;

import java.util.List;

/**
 * Has no state of its own and serves as the enclosing object the nested carriers require; one
 * instance can serve as the outer object for any number of them, e.g. ClsReportNilai r = new
 * ClsReportNilai(); r.new ClsPeriode(); r.new ClsAkses().
 */
public class ClsReportNilai  {
    /**
     * Create it with an outer instance, as r.new ClsPenilaian(). Nothing here derives NILAI_TOTAL
     * or ASPEK_BOBOT from the rows, so the header values and detail_penilaian can disagree if only
     * one side is updated.
     */
    public class ClsPenilaian{
        /**
         * Both are Strings, unlike the double scores in ClsLembarPenilaian, so any arithmetic on
         * them needs parsing by the caller, and null or non-numeric text is accepted. Because the
         * name after get starts with two capitals, the bean property name stays ASPEK_BOBOT
         * instead of being lower-cased.
         */
        public String ASPEK_BOBOT, NILAI_TOTAL;
        /**
         * Starts as null, not as an empty list, so code that iterates it before
         * setDetail_penilaian has run must check for null.
         */
        public List<ClsLembarPenilaian> detail_penilaian;

        public String getASPEK_BOBOT() {
            return ASPEK_BOBOT;
        }

        /**
         * Returns the same list object that was stored, so adding or removing rows through the
         * returned list changes this object's contents.
         */
        public List<ClsLembarPenilaian> getDetail_penilaian() {
            return detail_penilaian;
        }

        public String getNILAI_TOTAL() {
            return NILAI_TOTAL;
        }

        public void setASPEK_BOBOT(String ASPEK_BOBOT) {
            this.ASPEK_BOBOT = ASPEK_BOBOT;
        }

        /**
         * Stores the reference passed in without copying; later changes the caller makes to that
         * list show up here, and passing null clears the details.
         */
        public void setDetail_penilaian(List<ClsLembarPenilaian> detail_penilaian) {
            this.detail_penilaian = detail_penilaian;
        }

        public void setNILAI_TOTAL(String NILAI_TOTAL) {
            this.NILAI_TOTAL = NILAI_TOTAL;
        }
    }
    /**
     * Inner class for one row of the detail list: codes and descriptions as Strings, GROUP_ITEM_NO
     * and JML_WORK as ints, and the score fields as doubles. Rows have no key, comparator or
     * equals, so grouping by ASPEK_PID, SUB_KOMPETENSI_PID or ITEM_PID and any sorting are left to
     * the code that holds the list.
     */
    public class ClsLembarPenilaian {
        public String DSTRCT_CODE , PENILAIAN_PID , PERIOD ,POSITION_PID , POSITION_ID ,
                POSITION_CODE, 	POSITION_DESC, 	DEPT_CODE, 	DEPT_DESC, 	NRP,
                NAME, 	GOLONGAN , 	KATEGORI_CODE , 	POS_TITLE , 	ASPEK_PID , 	ASPEK_CODE,
                ASPEK_DESC , 	KOMPETENSI_CODE , 	KOMPETENSI_DESC , 	SUB_KOMPETENSI_PID,
                SUB_KOMPETENSI_CODE, 	SUB_KOMPETENSI_DESC, 	ITEM_PID, 	ITEM_CODE, 	ITEM_DESC,
                PREDIKAT_CODE ,PROSES_RESULT_TYPE , REMARKS;

        /**
         * Ints default to 0, so a fresh row reports getJML_WORK() and getGROUP_ITEM_NO() as 0, the
         * same as a row that stored 0 on purpose.
         */
        public int GROUP_ITEM_NO , JML_WORK;

        /**
         * Each score is stored on its own and starts at 0.0; none is computed from another here,
         * so NILAI_FINAL, NILAI_AKHIR_KOMPETENSI_FINAL and the RAW variants must each be set
         * explicitly and are not kept in step by this class. Negative values, NaN and infinity are
         * accepted as given.
         */
        public double BOBOT_ASPEK_SUB_KOMPETENSI , BOBOT_ITEM_ASPEK_SUB ,
                NILAI_ITEM_ASPEK_SUB , NILAI_ITEM_ASPEK_SUB_RAW , NILAI_ITEM_ASPEK_SUB_RAW_PLUS_PERSENTASE ,
        NILAI_ITEM_ASPEK_SUB_RAW_PROD_VALIDATION , NILAI_ITEM_ASPEK_SUB_RAW_STATUS_VALIDATION , NILAI_ITEM_ASPEK ,
                NILAI_AKHIR_ASPEK_SUB_KOMPETENSI , NILAI_AKHIR_KOMPETENSI , NILAI_AKHIR_KOMPETENSI_FINAL_ASPEK

                , NILAI_AKHIR_KOMPETENSI_FINAL ,
        NILAI_ADDITIONAL , NILAI_BAST , NILAI_FINAL , ITEM_ACH_MONTHLY;

        public String getASPEK_CODE() {
            return ASPEK_CODE;
        }

        public String getASPEK_DESC() {
            return ASPEK_DESC;
        }

        public String getASPEK_PID() {
            return ASPEK_PID;
        }

        public double getBOBOT_ASPEK_SUB_KOMPETENSI() {
            return BOBOT_ASPEK_SUB_KOMPETENSI;
        }

        public double getBOBOT_ITEM_ASPEK_SUB() {
            return BOBOT_ITEM_ASPEK_SUB;
        }

        public String getDEPT_CODE() {
            return DEPT_CODE;
        }

        public String getDEPT_DESC() {
            return DEPT_DESC;
        }

        public String getDSTRCT_CODE() {
            return DSTRCT_CODE;
        }

        public String getGOLONGAN() {
            return GOLONGAN;
        }

        public int getGROUP_ITEM_NO() {
            return GROUP_ITEM_NO;
        }

        public double getITEM_ACH_MONTHLY() {
            return ITEM_ACH_MONTHLY;
        }

        public String getITEM_CODE() {
            return ITEM_CODE;
        }

        public String getITEM_DESC() {
            return ITEM_DESC;
        }

        public String getITEM_PID() {
            return ITEM_PID;
        }

        public int getJML_WORK() {
            return JML_WORK;
        }

        public String getKATEGORI_CODE() {
            return KATEGORI_CODE;
        }

        public String getKOMPETENSI_CODE() {
            return KOMPETENSI_CODE;
        }

        public String getKOMPETENSI_DESC() {
            return KOMPETENSI_DESC;
        }

        public String getNAME() {
            return NAME;
        }

        public double getNILAI_ADDITIONAL() {
            return NILAI_ADDITIONAL;
        }

        public double getNILAI_AKHIR_ASPEK_SUB_KOMPETENSI() {
            return NILAI_AKHIR_ASPEK_SUB_KOMPETENSI;
        }

        public double getNILAI_AKHIR_KOMPETENSI() {
            return NILAI_AKHIR_KOMPETENSI;
        }

        public double getNILAI_AKHIR_KOMPETENSI_FINAL() {
            return NILAI_AKHIR_KOMPETENSI_FINAL;
        }

        public double getNILAI_AKHIR_KOMPETENSI_FINAL_ASPEK() {
            return NILAI_AKHIR_KOMPETENSI_FINAL_ASPEK;
        }

        public double getNILAI_BAST() {
            return NILAI_BAST;
        }

        public double getNILAI_FINAL() {
            return NILAI_FINAL;
        }

        public double getNILAI_ITEM_ASPEK() {
            return NILAI_ITEM_ASPEK;
        }

        public double getNILAI_ITEM_ASPEK_SUB() {
            return NILAI_ITEM_ASPEK_SUB;
        }

        public double getNILAI_ITEM_ASPEK_SUB_RAW() {
            return NILAI_ITEM_ASPEK_SUB_RAW;
        }

        public double getNILAI_ITEM_ASPEK_SUB_RAW_PLUS_PERSENTASE() {
            return NILAI_ITEM_ASPEK_SUB_RAW_PLUS_PERSENTASE;
        }

        public double getNILAI_ITEM_ASPEK_SUB_RAW_PROD_VALIDATION() {
            return NILAI_ITEM_ASPEK_SUB_RAW_PROD_VALIDATION;
        }

        public double getNILAI_ITEM_ASPEK_SUB_RAW_STATUS_VALIDATION() {
            return NILAI_ITEM_ASPEK_SUB_RAW_STATUS_VALIDATION;
        }

        public String getNRP() {
            return NRP;
        }

        public String getPENILAIAN_PID() {
            return PENILAIAN_PID;
        }

        public String getPERIOD() {
            return PERIOD;
        }

        public String getPOSITION_CODE() {
            return POSITION_CODE;
        }

        public String getPOSITION_DESC() {
            return POSITION_DESC;
        }

        public String getPOSITION_ID() {
            return POSITION_ID;
        }

        public String getPOSITION_PID() {
            return POSITION_PID;
        }

        public String getPOS_TITLE() {
            return POS_TITLE;
        }

        public String getPREDIKAT_CODE() {
            return PREDIKAT_CODE;
        }

        public String getPROSES_RESULT_TYPE() {
            return PROSES_RESULT_TYPE;
        }

        public String getREMARKS() {
            return REMARKS;
        }

        public String getSUB_KOMPETENSI_CODE() {
            return SUB_KOMPETENSI_CODE;
        }

        public String getSUB_KOMPETENSI_DESC() {
            return SUB_KOMPETENSI_DESC;
        }

        public String getSUB_KOMPETENSI_PID() {
            return SUB_KOMPETENSI_PID;
        }

        public void setASPEK_CODE(String ASPEK_CODE) {
            this.ASPEK_CODE = ASPEK_CODE;
        }

        public void setASPEK_DESC(String ASPEK_DESC) {
            this.ASPEK_DESC = ASPEK_DESC;
        }

        public void setASPEK_PID(String ASPEK_PID) {
            this.ASPEK_PID = ASPEK_PID;
        }

        /**
         * Setters only assign their own field, so callers can fill a row in any order; no setter
         * depends on another having run first.
         */
        public void setBOBOT_ASPEK_SUB_KOMPETENSI(double BOBOT_ASPEK_SUB_KOMPETENSI) {
            this.BOBOT_ASPEK_SUB_KOMPETENSI = BOBOT_ASPEK_SUB_KOMPETENSI;
        }

        public void setBOBOT_ITEM_ASPEK_SUB(double BOBOT_ITEM_ASPEK_SUB) {
            this.BOBOT_ITEM_ASPEK_SUB = BOBOT_ITEM_ASPEK_SUB;
        }

        public void setDEPT_CODE(String DEPT_CODE) {
            this.DEPT_CODE = DEPT_CODE;
        }

        public void setDEPT_DESC(String DEPT_DESC) {
            this.DEPT_DESC = DEPT_DESC;
        }

        public void setDSTRCT_CODE(String DSTRCT_CODE) {
            this.DSTRCT_CODE = DSTRCT_CODE;
        }

        public void setGOLONGAN(String GOLONGAN) {
            this.GOLONGAN = GOLONGAN;
        }

        public void setGROUP_ITEM_NO(int GROUP_ITEM_NO) {
            this.GROUP_ITEM_NO = GROUP_ITEM_NO;
        }

        public void setITEM_ACH_MONTHLY(double ITEM_ACH_MONTHLY) {
            this.ITEM_ACH_MONTHLY = ITEM_ACH_MONTHLY;
        }

        public void setITEM_CODE(String ITEM_CODE) {
            this.ITEM_CODE = ITEM_CODE;
        }

        public void setITEM_DESC(String ITEM_DESC) {
            this.ITEM_DESC = ITEM_DESC;
        }

        public void setITEM_PID(String ITEM_PID) {
            this.ITEM_PID = ITEM_PID;
        }

        public void setJML_WORK(int JML_WORK) {
            this.JML_WORK = JML_WORK;
        }

        public void setKATEGORI_CODE(String KATEGORI_CODE) {
            this.KATEGORI_CODE = KATEGORI_CODE;
        }

        public void setKOMPETENSI_CODE(String KOMPETENSI_CODE) {
            this.KOMPETENSI_CODE = KOMPETENSI_CODE;
        }

        public void setKOMPETENSI_DESC(String KOMPETENSI_DESC) {
            this.KOMPETENSI_DESC = KOMPETENSI_DESC;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public void setNILAI_ADDITIONAL(double NILAI_ADDITIONAL) {
            this.NILAI_ADDITIONAL = NILAI_ADDITIONAL;
        }

        public void setNILAI_AKHIR_ASPEK_SUB_KOMPETENSI(double NILAI_AKHIR_ASPEK_SUB_KOMPETENSI) {
            this.NILAI_AKHIR_ASPEK_SUB_KOMPETENSI = NILAI_AKHIR_ASPEK_SUB_KOMPETENSI;
        }

        public void setNILAI_AKHIR_KOMPETENSI(double NILAI_AKHIR_KOMPETENSI) {
            this.NILAI_AKHIR_KOMPETENSI = NILAI_AKHIR_KOMPETENSI;
        }

        public void setNILAI_AKHIR_KOMPETENSI_FINAL(double NILAI_AKHIR_KOMPETENSI_FINAL) {
            this.NILAI_AKHIR_KOMPETENSI_FINAL = NILAI_AKHIR_KOMPETENSI_FINAL;
        }

        public void setNILAI_AKHIR_KOMPETENSI_FINAL_ASPEK(double NILAI_AKHIR_KOMPETENSI_FINAL_ASPEK) {
            this.NILAI_AKHIR_KOMPETENSI_FINAL_ASPEK = NILAI_AKHIR_KOMPETENSI_FINAL_ASPEK;
        }

        public void setNILAI_BAST(double NILAI_BAST) {
            this.NILAI_BAST = NILAI_BAST;
        }

        public void setNILAI_FINAL(double NILAI_FINAL) {
            this.NILAI_FINAL = NILAI_FINAL;
        }

        public void setNILAI_ITEM_ASPEK(double NILAI_ITEM_ASPEK) {
            this.NILAI_ITEM_ASPEK = NILAI_ITEM_ASPEK;
        }

        public void setNILAI_ITEM_ASPEK_SUB(double NILAI_ITEM_ASPEK_SUB) {
            this.NILAI_ITEM_ASPEK_SUB = NILAI_ITEM_ASPEK_SUB;
        }

        public void setNILAI_ITEM_ASPEK_SUB_RAW(double NILAI_ITEM_ASPEK_SUB_RAW) {
            this.NILAI_ITEM_ASPEK_SUB_RAW = NILAI_ITEM_ASPEK_SUB_RAW;
        }

        public void setNILAI_ITEM_ASPEK_SUB_RAW_PLUS_PERSENTASE(double NILAI_ITEM_ASPEK_SUB_RAW_PLUS_PERSENTASE) {
            this.NILAI_ITEM_ASPEK_SUB_RAW_PLUS_PERSENTASE = NILAI_ITEM_ASPEK_SUB_RAW_PLUS_PERSENTASE;
        }

        public void setNILAI_ITEM_ASPEK_SUB_RAW_PROD_VALIDATION(double NILAI_ITEM_ASPEK_SUB_RAW_PROD_VALIDATION) {
            this.NILAI_ITEM_ASPEK_SUB_RAW_PROD_VALIDATION = NILAI_ITEM_ASPEK_SUB_RAW_PROD_VALIDATION;
        }

        public void setNILAI_ITEM_ASPEK_SUB_RAW_STATUS_VALIDATION(double NILAI_ITEM_ASPEK_SUB_RAW_STATUS_VALIDATION) {
            this.NILAI_ITEM_ASPEK_SUB_RAW_STATUS_VALIDATION = NILAI_ITEM_ASPEK_SUB_RAW_STATUS_VALIDATION;
        }

        public void setNRP(String NRP) {
            this.NRP = NRP;
        }

        public void setPENILAIAN_PID(String PENILAIAN_PID) {
            this.PENILAIAN_PID = PENILAIAN_PID;
        }

        public void setPERIOD(String PERIOD) {
            this.PERIOD = PERIOD;
        }

        public void setPOSITION_CODE(String POSITION_CODE) {
            this.POSITION_CODE = POSITION_CODE;
        }

        public void setPOSITION_DESC(String POSITION_DESC) {
            this.POSITION_DESC = POSITION_DESC;
        }

        public void setPOSITION_ID(String POSITION_ID) {
            this.POSITION_ID = POSITION_ID;
        }

        public void setPOSITION_PID(String POSITION_PID) {
            this.POSITION_PID = POSITION_PID;
        }

        public void setPOS_TITLE(String POS_TITLE) {
            this.POS_TITLE = POS_TITLE;
        }

        public void setPREDIKAT_CODE(String PREDIKAT_CODE) {
            this.PREDIKAT_CODE = PREDIKAT_CODE;
        }

        public void setPROSES_RESULT_TYPE(String PROSES_RESULT_TYPE) {
            this.PROSES_RESULT_TYPE = PROSES_RESULT_TYPE;
        }

        /**
         * REMARKS and the other text fields accept null and any text alike; nothing here
         * normalises or trims them.
         */
        public void setREMARKS(String REMARKS) {
            this.REMARKS = REMARKS;
        }

        public void setSUB_KOMPETENSI_CODE(String SUB_KOMPETENSI_CODE) {
            this.SUB_KOMPETENSI_CODE = SUB_KOMPETENSI_CODE;
        }

        public void setSUB_KOMPETENSI_DESC(String SUB_KOMPETENSI_DESC) {
            this.SUB_KOMPETENSI_DESC = SUB_KOMPETENSI_DESC;
        }

        public void setSUB_KOMPETENSI_PID(String SUB_KOMPETENSI_PID) {
            this.SUB_KOMPETENSI_PID = SUB_KOMPETENSI_PID;
        }
    }
    /**
     * Inner class with nine String fields only. POSITION_ID_FLOR, POSITION_FLOR,
     * POSITION_ID_ELLIPSE and POSITION_ELLIPSE are four separate fields with no check that an id
     * agrees with the matching position text, so updating one leaves the others unchanged.
     */
    public class ClsGLInstructor{
        public String DSTRCT_CODE , PERIOD , PID , POSITION_ID_FLOR , POSITION_ID_ELLIPSE ,
                POSITION_FLOR, POSITION_ELLIPSE , NRP , NAME;

        public String getDSTRCT_CODE() {
            return DSTRCT_CODE;
        }

        public String getNAME() {
            return NAME;
        }

        public String getNRP() {
            return NRP;
        }

        public String getPERIOD() {
            return PERIOD;
        }

        /**
         * The upper-case spelling gives bean property PID, while ClsRdpi uses pid, so code mapping
         * between the two types by property name must account for the case difference.
         */
        public String getPID() {
            return PID;
        }

        public String getPOSITION_ELLIPSE() {
            return POSITION_ELLIPSE;
        }

        public String getPOSITION_FLOR() {
            return POSITION_FLOR;
        }

        public String getPOSITION_ID_ELLIPSE() {
            return POSITION_ID_ELLIPSE;
        }

        public String getPOSITION_ID_FLOR() {
            return POSITION_ID_FLOR;
        }

        public void setDSTRCT_CODE(String DSTRCT_CODE) {
            this.DSTRCT_CODE = DSTRCT_CODE;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public void setNRP(String NRP) {
            this.NRP = NRP;
        }

        public void setPERIOD(String PERIOD) {
            this.PERIOD = PERIOD;
        }

        public void setPID(String PID) {
            this.PID = PID;
        }

        public void setPOSITION_ELLIPSE(String POSITION_ELLIPSE) {
            this.POSITION_ELLIPSE = POSITION_ELLIPSE;
        }

        public void setPOSITION_FLOR(String POSITION_FLOR) {
            this.POSITION_FLOR = POSITION_FLOR;
        }

        public void setPOSITION_ID_ELLIPSE(String POSITION_ID_ELLIPSE) {
            this.POSITION_ID_ELLIPSE = POSITION_ID_ELLIPSE;
        }

        public void setPOSITION_ID_FLOR(String POSITION_ID_FLOR) {
            this.POSITION_ID_FLOR = POSITION_ID_FLOR;
        }
    }
    /**
     * Inner class holding a single name/value pair as two Strings; no collection type is defined
     * here, so a caller that needs several pairs keeps its own list, and duplicate field_name
     * values are not detected.
     */
    public class ClsPeriode{
        public String field_name , field_value;

        public String getField_name() {
            return field_name;
        }

        public String getField_value() {
            return field_value;
        }

        public void setField_name(String field_name) {
            this.field_name = field_name;
        }

        public void setField_value(String field_value) {
            this.field_value = field_value;
        }
    }
    public class ClsAkses{
        /**
         * Five Strings and one int; dstrct_code here is lower case, whereas ClsLembarPenilaian and
         * ClsGLInstructor spell it DSTRCT_CODE, so the bean property names differ between these
         * types.
         */
        public String nrp , name, profile_access , dstrct_code , pos_title;
        /**
         * An int, not a boolean, so it can hold any integer; nothing here limits it to 0 and 1,
         * and code testing it must decide how to treat values such as 2 or -1.
         */
        public int is_download_slip;

        public String getDstrct_code() {
            return dstrct_code;
        }

        /**
         * Named with get rather than is because the type is int; bean introspection reads it as
         * property is_download_slip.
         */
        public int getIs_download_slip() {
            return is_download_slip;
        }

        public String getName() {
            return name;
        }

        public String getNrp() {
            return nrp;
        }

        public String getPos_title() {
            return pos_title;
        }

        public String getProfile_access() {
            return profile_access;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setIs_download_slip(int is_download_slip) {
            this.is_download_slip = is_download_slip;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public void setPos_title(String pos_title) {
            this.pos_title = pos_title;
        }

        /**
         * profile_access is free text; nothing in this class restricts it to a fixed set of values
         * or ties it to is_download_slip.
         */
        public void setProfile_access(String profile_access) {
            this.profile_access = profile_access;
        }
    }
}
