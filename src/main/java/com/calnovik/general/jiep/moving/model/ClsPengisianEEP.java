/*
 * Gson model of a response envelope that holds a status flag, a remarks text and a list of Datum
 * records. Each Datum carries its own list of DETAIL entries. The envelope and Datum offer getters
 * only, while DETAIL has both getters and setters, so its entries can be edited after parsing.
 * Dates are kept as strings and three numeric fields as int.
 */
package com.calnovik.general.jiep.moving.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsPengisianEEP {
    public boolean status;
    public String remarks;
    /**
     * Stays null, not empty, when the response has no "data" key, so callers of getData must
     * handle null.
     */
    public List<Datum> data = null;

    /**
     * Boolean getter uses the is-prefix; false is also the value when the key is missing.
     */
    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<Datum> getData() {
        return data;
    }


    /**
     * One record of the data list; every field maps to an upper-case JSON key, and a key that is
     * absent leaves its field null, or 0 for the int.
     */
    public class Datum {

        @SerializedName("AREA")
        public String aREA;
        /**
         * A primitive int, so a missing key gives 0 and cannot be told apart from a real zero.
         */
        @SerializedName("BIAYA")
        public int bIAYA;
        @SerializedName("DEPT_DESC")
        public String dEPT_DESC;
        /**
         * The nested DETAIL entries for this record; null when the key is absent, so check it
         * before iterating.
         */
        @SerializedName("DETAIL")
        public List<DETAIL> dETAIL = null;
        @SerializedName("DIV_CODE")
        public String dIV_CODE;
        @SerializedName("DSTRCT_CODE")
        public String dSTRCT_CODE;
        @SerializedName("KOMPETENSI_CODE")
        public String kOMPETENSI_CODE;
        @SerializedName("LOKASI_TRAINING")
        public String lOKASI_TRAINING;
        /**
         * Start and end values (MULAI_TRAINING and SELESAI_TRAINING) are raw strings; any date
         * handling happens in the code that reads them.
         */
        @SerializedName("MULAI_TRAINING")
        public String mULAI_TRAINING;
        @SerializedName("NAMA_PENYELENGGARA")
        public String nAMA_PENYELENGGARA;
        @SerializedName("NAME")
        public String nAME;
        @SerializedName("NARASUMBER")
        public String nARASUMBER;
        @SerializedName("NO_DOCUMENT")
        public String nO_DOCUMENT;
        @SerializedName("NRP")
        public String nRP;
        /**
         * The same JSON key also appears in DETAIL, so a DETAIL entry can be matched to its Datum
         * by comparing the two values.
         */
        @SerializedName("PID_REGISTRASI_PELATIHAN")
        public String pID_REGISTRASI_PELATIHAN;
        @SerializedName("POS_TITLE")
        public String pOS_TITLE;
        @SerializedName("RANGKUMAN_MATERI_PELATIHAN")
        public String rANGKUMAN_MATERI_PELATIHAN;
        @SerializedName("SELESAI_TRAINING")
        public String sELESAI_TRAINING;
        @SerializedName("TRAINING_ATMP_CODE")
        public String tRAINING_ATMP_CODE;
        @SerializedName("TRAINING_ATMP_DESC")
        public String tRAINING_ATMP_DESC;

        /**
         * Getters return the stored values directly; the list getter hands back the parsed list
         * itself, so changes made through it reach this record.
         */
        public String getaREA() {
            return aREA;
        }

        public int getbIAYA() {
            return bIAYA;
        }

        public String getdEPT_DESC() {
            return dEPT_DESC;
        }

        public List<DETAIL> getdETAIL() {
            return dETAIL;
        }

        public String getdIV_CODE() {
            return dIV_CODE;
        }

        public String getdSTRCT_CODE() {
            return dSTRCT_CODE;
        }

        public String getkOMPETENSI_CODE() {
            return kOMPETENSI_CODE;
        }

        public String getlOKASI_TRAINING() {
            return lOKASI_TRAINING;
        }

        public String getmULAI_TRAINING() {
            return mULAI_TRAINING;
        }

        public String getnAMA_PENYELENGGARA() {
            return nAMA_PENYELENGGARA;
        }

        public String getnAME() {
            return nAME;
        }

        public String getnARASUMBER() {
            return nARASUMBER;
        }

        public String getnO_DOCUMENT() {
            return nO_DOCUMENT;
        }

        public String getnRP() {
            return nRP;
        }

        public String getpID_REGISTRASI_PELATIHAN() {
            return pID_REGISTRASI_PELATIHAN;
        }

        public String getpOS_TITLE() {
            return pOS_TITLE;
        }

        public String getrANGKUMAN_MATERI_PELATIHAN() {
            return rANGKUMAN_MATERI_PELATIHAN;
        }

        public String getsELESAI_TRAINING() {
            return sELESAI_TRAINING;
        }

        public String gettRAINING_ATMP_CODE() {
            return tRAINING_ATMP_CODE;
        }

        public String gettRAINING_ATMP_DESC() {
            return tRAINING_ATMP_DESC;
        }
    }

    /**
     * One entry from a Datum's DETAIL list; unlike Datum it also has setters, so the entries can
     * be edited after parsing.
     */
    public class DETAIL {
        @SerializedName("ACTION_PLAN")
        public String aCTION_PLAN;
        @SerializedName("BENEFIT_INTANGIBLE")
        public String bENEFIT_INTANGIBLE;
        @SerializedName("BENEFIT_INTANGIBLE_ACTUAL")
        public String bENEFIT_INTANGIBLE_ACTUAL;
        @SerializedName("BENEFIT_TANGIBLE")
        public String bENEFIT_TANGIBLE;
        @SerializedName("BENEFIT_TANGIBLE_ACTUAL")
        public String bENEFIT_TANGIBLE_ACTUAL;
        @SerializedName("CREATED_BY")
        public String cREATED_BY;
        @SerializedName("CREATED_DATE")
        public String cREATED_DATE;
        @SerializedName("DUE_DATE")
        public String dUE_DATE;
        @SerializedName("KETERANGAN_NILAI")
        public String kETERANGAN_NILAI;
        /**
         * nILAI and sTATUS are primitive ints: a missing key leaves 0, and the setters accept any
         * int, with no range check.
         */
        @SerializedName("NILAI")
        public int nILAI;
        @SerializedName("PID_REGISTRASI_PELATIHAN")
        public String pID_REGISTRASI_PELATIHAN;
        /**
         * Holds the entry's own id, while PID_REGISTRASI_PELATIHAN holds the value shared with the
         * parent Datum.
         */
        @SerializedName("PID_RISALAH_REGISTRATION_TRAINING")
        public String pID_RISALAH_REGISTRATION_TRAINING;
        @SerializedName("STATUS")
        public int sTATUS;
        @SerializedName("TARGET_ACTION_PLAN")
        public String tARGET_ACTION_PLAN;
        @SerializedName("UPDATED_BY")
        public String uPDATED_BY;
        @SerializedName("UPDATED_DATE")
        public String uPDATED_DATE;

        public String getaCTION_PLAN() {
            return aCTION_PLAN;
        }

        public String getbENEFIT_INTANGIBLE() {
            return bENEFIT_INTANGIBLE;
        }

        public String getbENEFIT_INTANGIBLE_ACTUAL() {
            return bENEFIT_INTANGIBLE_ACTUAL;
        }

        public String getbENEFIT_TANGIBLE() {
            return bENEFIT_TANGIBLE;
        }

        public String getbENEFIT_TANGIBLE_ACTUAL() {
            return bENEFIT_TANGIBLE_ACTUAL;
        }

        public String getcREATED_BY() {
            return cREATED_BY;
        }

        public String getcREATED_DATE() {
            return cREATED_DATE;
        }

        public String getdUE_DATE() {
            return dUE_DATE;
        }

        public String getkETERANGAN_NILAI() {
            return kETERANGAN_NILAI;
        }

        public int getnILAI() {
            return nILAI;
        }

        public String getpID_REGISTRASI_PELATIHAN() {
            return pID_REGISTRASI_PELATIHAN;
        }

        public String getpID_RISALAH_REGISTRATION_TRAINING() {
            return pID_RISALAH_REGISTRATION_TRAINING;
        }

        public int getsTATUS() {
            return sTATUS;
        }

        public String gettARGET_ACTION_PLAN() {
            return tARGET_ACTION_PLAN;
        }

        public String getuPDATED_BY() {
            return uPDATED_BY;
        }

        public String getuPDATED_DATE() {
            return uPDATED_DATE;
        }

        /**
         * Setters only assign and accept null; an edited entry keeps every field it was not given.
         */
        public void setaCTION_PLAN(String aCTION_PLAN) {
            this.aCTION_PLAN = aCTION_PLAN;
        }

        public void setbENEFIT_INTANGIBLE(String bENEFIT_INTANGIBLE) {
            this.bENEFIT_INTANGIBLE = bENEFIT_INTANGIBLE;
        }

        public void setbENEFIT_INTANGIBLE_ACTUAL(String bENEFIT_INTANGIBLE_ACTUAL) {
            this.bENEFIT_INTANGIBLE_ACTUAL = bENEFIT_INTANGIBLE_ACTUAL;
        }

        public void setbENEFIT_TANGIBLE(String bENEFIT_TANGIBLE) {
            this.bENEFIT_TANGIBLE = bENEFIT_TANGIBLE;
        }

        public void setbENEFIT_TANGIBLE_ACTUAL(String bENEFIT_TANGIBLE_ACTUAL) {
            this.bENEFIT_TANGIBLE_ACTUAL = bENEFIT_TANGIBLE_ACTUAL;
        }

        public void setcREATED_BY(String cREATED_BY) {
            this.cREATED_BY = cREATED_BY;
        }

        public void setcREATED_DATE(String cREATED_DATE) {
            this.cREATED_DATE = cREATED_DATE;
        }

        public void setdUE_DATE(String dUE_DATE) {
            this.dUE_DATE = dUE_DATE;
        }

        public void setkETERANGAN_NILAI(String kETERANGAN_NILAI) {
            this.kETERANGAN_NILAI = kETERANGAN_NILAI;
        }

        public void setnILAI(int nILAI) {
            this.nILAI = nILAI;
        }

        public void setpID_REGISTRASI_PELATIHAN(String pID_REGISTRASI_PELATIHAN) {
            this.pID_REGISTRASI_PELATIHAN = pID_REGISTRASI_PELATIHAN;
        }

        public void setpID_RISALAH_REGISTRATION_TRAINING(String pID_RISALAH_REGISTRATION_TRAINING) {
            this.pID_RISALAH_REGISTRATION_TRAINING = pID_RISALAH_REGISTRATION_TRAINING;
        }

        public void setsTATUS(int sTATUS) {
            this.sTATUS = sTATUS;
        }

        public void settARGET_ACTION_PLAN(String tARGET_ACTION_PLAN) {
            this.tARGET_ACTION_PLAN = tARGET_ACTION_PLAN;
        }

        public void setuPDATED_BY(String uPDATED_BY) {
            this.uPDATED_BY = uPDATED_BY;
        }

        public void setuPDATED_DATE(String uPDATED_DATE) {
            this.uPDATED_DATE = uPDATED_DATE;
        }
    }
}
