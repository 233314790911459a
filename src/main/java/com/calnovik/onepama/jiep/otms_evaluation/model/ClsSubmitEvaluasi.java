/*
 * Models an evaluation submission made of one modelHeader and a list of modelDetail rows. The
 * header holds identity, training, date and score fields, and each row is a module id, a module
 * name and a float POINT_MODUL. Both nested classes are static and, like the outer class,
 * implement Serializable. The outer class offers a getter only for headerEEP, so detailEEP is read
 * and assigned as a public field. No method here computes a value; every field is copied in as
 * given.
 */
package com.calnovik.onepama.jiep.otms_evaluation.model;

import java.io.Serializable;
import java.util.List;

public class ClsSubmitEvaluasi implements Serializable {

    /**
     * Keeps one score per module. POINT_MODUL is a float, unlike the String point_modul in
     * ClsHistoryEpp.poin_modul, so moving a score between the two takes a conversion.
     */
    public static class modelDetail implements Serializable {
        public String getMODUL_NAME() {
            return MODUL_NAME;
        }

        public String getPID_MODUL() {
            return PID_MODUL;
        }

        public float getPOINT_MODUL() {
            return POINT_MODUL;
        }

        public void setMODUL_NAME(String MODUL_NAME) {
            this.MODUL_NAME = MODUL_NAME;
        }

        public void setPID_MODUL(String PID_MODUL) {
            this.PID_MODUL = PID_MODUL;
        }

        public void setPOINT_MODUL(float POINT_MODUL) {
            this.POINT_MODUL = POINT_MODUL;
        }

        public String MODUL_NAME;
        public String PID_MODUL;
        public float POINT_MODUL;
    }

    /**
     * Every field has a setter, but only GRAND_TOTAL_EEP and TGL_PLAN_EEP have getters; the other
     * fields are read straight from the public field.
     */
    public static class modelHeader implements Serializable {
        public float getGRAND_TOTAL_EEP() {
            return GRAND_TOTAL_EEP;
        }

        public String getTGL_PLAN_EEP() {
            return TGL_PLAN_EEP;
        }

        /**
         * GRAND_TOTAL_EEP is stored apart from the three TOTAL_ fields and nothing in this class
         * adds them up, so a caller that changes one total also has to set GRAND_TOTAL_EEP itself.
         */
        public float GRAND_TOTAL_EEP;
        public String DEPT_CODE;
        public String DIV_CODE;
        public String DSTRCT_CODE;
        /**
         * START_TRAINING, END_TRAINING and the TGL_ fields are Strings, so this class checks
         * neither their format nor whether a start comes before its end.
         */
        public String END_TRAINING;
        public String KODE_EGI;
        public String NAMA;
        public String NO_LAP_HEADER;
        public String NRP;
        public String NRP_INSTRUKTUR;
        public String NRP_WALI_KELAS;
        public String OTD_DEPT_HEAD;
        public String PID_LIST_DATA_EEP;
        public String POSITION_ID;
        public String POSITION_TITLE;
        public String PREDIKAT;
        public String SARAN;
        public String START_TRAINING;
        public String SUPERIOR_ID;
        public String TGL_END_EEP;
        public String TGL_PLAN_EEP;
        public String TGL_SUBMIT_LAP;
        /**
         * These totals are primitive floats, so an unset one reads 0f rather than null, and a
         * header with nothing set still holds a grand total of 0f.
         */
        public float TOTAL_KET_KEMAMPUAN;
        public float TOTAL_NON_TEKNIS;
        public float TOTAL_PENGEMBANGAN_WAWASAN;
        public String TRAINING_NAME;
        public String NO_UNIT;

        public void setDEPT_CODE(String DEPT_CODE) {
            this.DEPT_CODE = DEPT_CODE;
        }

        public void setDIV_CODE(String DIV_CODE) {
            this.DIV_CODE = DIV_CODE;
        }

        public void setDSTRCT_CODE(String DSTRCT_CODE) {
            this.DSTRCT_CODE = DSTRCT_CODE;
        }

        public void setEND_TRAINING(String END_TRAINING) {
            this.END_TRAINING = END_TRAINING;
        }

        public void setGRAND_TOTAL_EEP(float GRAND_TOTAL_EEP) {
            this.GRAND_TOTAL_EEP = GRAND_TOTAL_EEP;
        }

        public void setKODE_EGI(String KODE_EGI) {
            this.KODE_EGI = KODE_EGI;
        }

        public void setNAMA(String NAMA) {
            this.NAMA = NAMA;
        }

        public void setNO_LAP_HEADER(String NO_LAP_HEADER) {
            this.NO_LAP_HEADER = NO_LAP_HEADER;
        }

        public void setNO_UNIT(String NO_UNIT) {
            this.NO_UNIT = NO_UNIT;
        }

        public void setNRP(String NRP) {
            this.NRP = NRP;
        }

        public void setNRP_INSTRUKTUR(String NRP_INSTRUKTUR) {
            this.NRP_INSTRUKTUR = NRP_INSTRUKTUR;
        }

        public void setNRP_WALI_KELAS(String NRP_WALI_KELAS) {
            this.NRP_WALI_KELAS = NRP_WALI_KELAS;
        }

        public void setOTD_DEPT_HEAD(String OTD_DEPT_HEAD) {
            this.OTD_DEPT_HEAD = OTD_DEPT_HEAD;
        }

        public void setPID_LIST_DATA_EEP(String PID_LIST_DATA_EEP) {
            this.PID_LIST_DATA_EEP = PID_LIST_DATA_EEP;
        }

        public void setPOSITION_ID(String POSITION_ID) {
            this.POSITION_ID = POSITION_ID;
        }

        public void setPOSITION_TITLE(String POSITION_TITLE) {
            this.POSITION_TITLE = POSITION_TITLE;
        }

        public void setPREDIKAT(String PREDIKAT) {
            this.PREDIKAT = PREDIKAT;
        }

        public void setSARAN(String SARAN) {
            this.SARAN = SARAN;
        }

        public void setSTART_TRAINING(String START_TRAINING) {
            this.START_TRAINING = START_TRAINING;
        }

        public void setSUPERIOR_ID(String SUPERIOR_ID) {
            this.SUPERIOR_ID = SUPERIOR_ID;
        }

        public void setTGL_END_EEP(String TGL_END_EEP) {
            this.TGL_END_EEP = TGL_END_EEP;
        }

        public void setTGL_PLAN_EEP(String TGL_PLAN_EEP) {
            this.TGL_PLAN_EEP = TGL_PLAN_EEP;
        }

        public void setTGL_SUBMIT_LAP(String TGL_SUBMIT_LAP) {
            this.TGL_SUBMIT_LAP = TGL_SUBMIT_LAP;
        }

        public void setTOTAL_KET_KEMAMPUAN(float TOTAL_KET_KEMAMPUAN) {
            this.TOTAL_KET_KEMAMPUAN = TOTAL_KET_KEMAMPUAN;
        }

        public void setTOTAL_NON_TEKNIS(float TOTAL_NON_TEKNIS) {
            this.TOTAL_NON_TEKNIS = TOTAL_NON_TEKNIS;
        }

        public void setTOTAL_PENGEMBANGAN_WAWASAN(float TOTAL_PENGEMBANGAN_WAWASAN) {
            this.TOTAL_PENGEMBANGAN_WAWASAN = TOTAL_PENGEMBANGAN_WAWASAN;
        }

        public void setTRAINING_NAME(String TRAINING_NAME) {
            this.TRAINING_NAME = TRAINING_NAME;
        }
    }

    /**
     * Returns headerEEP as stored, or null if nothing has been assigned; the header is the same
     * object, so changes made through its setters show in this submission.
     */
    public modelHeader getHeaderEEP() {
        return headerEEP;
    }

    /**
     * detailEEP has no accessor and starts null until it is assigned directly.
     */
    public List<modelDetail> detailEEP;
    public modelHeader headerEEP;
}
