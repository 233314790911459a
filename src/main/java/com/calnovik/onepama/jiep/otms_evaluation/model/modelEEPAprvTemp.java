package com.calnovik.onepama.jiep.otms_evaluation.model;

/**
 * An EEP evaluation waiting for approval: the participant, the training, the evaluator (NRP_GL),
 * the evaluation date, its grand total, predicate and suggestion.
 */
public class modelEEPAprvTemp extends ClsBaseApproval {
    public String district;
    public String NAMA;
    public String TRAINING_NAME;
    public String NRP_GL;
    public String TGL_ACTUAL_EEP;
    public float GRAND_TOTAL_EEP;
    public String PREDIKAT;
    public String SARAN;
    public String profile_picture;

    public String getDistrict() {
        return district;
    }

    public String getNAMA() {
        return NAMA;
    }

    public String getTRAINING_NAME() {
        return TRAINING_NAME;
    }

    public String getNRP_GL() {
        return NRP_GL;
    }

    public String getTGL_ACTUAL_EEP() {
        return TGL_ACTUAL_EEP;
    }

    public float getGRAND_TOTAL_EEP() {
        return GRAND_TOTAL_EEP;
    }

    public String getPREDIKAT() {
        return PREDIKAT;
    }

    public String getSARAN() {
        return SARAN;
    }

    public String getProfile_picture() {
        return profile_picture;
    }
}
