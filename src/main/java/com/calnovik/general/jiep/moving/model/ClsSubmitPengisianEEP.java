/*
 * Carries one filled-in submission keyed by a PID_REGISTRASI_PELATIHAN value, with a DETAIL list
 * of rows. Each row holds two actual-benefit texts and its own PID_RISALAH_REGISTRATION_TRAINING
 * key. Every field has an explicit @SerializedName, so the JSON keys are upper case whatever the
 * Java names are. The accessors only read or assign the public fields.
 */
package com.calnovik.general.jiep.moving.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsSubmitPengisianEEP {
    @SerializedName("PID_REGISTRASI_PELATIHAN")
    public String pID_REGISTRASI_PELATIHAN;
    /**
     * The setter stores the list reference as passed. With default Gson settings a null list is
     * omitted, while an empty one is written as [].
     */
    @SerializedName("DETAIL")
    public List<DETAIL> dETAIL;

    public List<DETAIL> getdETAIL() {
        return dETAIL;
    }

    public String getpID_REGISTRASI_PELATIHAN() {
        return pID_REGISTRASI_PELATIHAN;
    }

    public void setdETAIL(List<DETAIL> dETAIL) {
        this.dETAIL = dETAIL;
    }

    public void setpID_REGISTRASI_PELATIHAN(String pID_REGISTRASI_PELATIHAN) {
        this.pID_REGISTRASI_PELATIHAN = pID_REGISTRASI_PELATIHAN;
    }

    /**
     * This is a non-static inner class, so outside code creates rows with submission.new DETAIL().
     * All values are strings, so the benefit figures are neither parsed nor checked here.
     */
    public class DETAIL{
        @SerializedName("BENEFIT_INTANGIBLE_ACTUAL")
        public String bENEFIT_INTANGIBLE_ACTUAL;
        @SerializedName("BENEFIT_TANGIBLE_ACTUAL")
        public String bENEFIT_TANGIBLE_ACTUAL;
        @SerializedName("PID_RISALAH_REGISTRATION_TRAINING")
        public String pID_RISALAH_REGISTRATION_TRAINING;

        public String getbENEFIT_INTANGIBLE_ACTUAL() {
            return bENEFIT_INTANGIBLE_ACTUAL;
        }

        public String getbENEFIT_TANGIBLE_ACTUAL() {
            return bENEFIT_TANGIBLE_ACTUAL;
        }

        public String getpID_RISALAH_REGISTRATION_TRAINING() {
            return pID_RISALAH_REGISTRATION_TRAINING;
        }

        public void setbENEFIT_INTANGIBLE_ACTUAL(String bENEFIT_INTANGIBLE_ACTUAL) {
            this.bENEFIT_INTANGIBLE_ACTUAL = bENEFIT_INTANGIBLE_ACTUAL;
        }

        public void setbENEFIT_TANGIBLE_ACTUAL(String bENEFIT_TANGIBLE_ACTUAL) {
            this.bENEFIT_TANGIBLE_ACTUAL = bENEFIT_TANGIBLE_ACTUAL;
        }

        public void setpID_RISALAH_REGISTRATION_TRAINING(String pID_RISALAH_REGISTRATION_TRAINING) {
            this.pID_RISALAH_REGISTRATION_TRAINING = pID_RISALAH_REGISTRATION_TRAINING;
        }
    }
}
