package com.calnovik.onepama.jiep.otms_evaluation.model;

/**
 * An EPP evaluation waiting for approval: the EEP approval row with the EPP grand total and
 * predicate.
 */
public class modelEPPAprvTemp extends modelEEPAprvTemp {
    public float GRAND_TOTAL_EPP;
    public String PREDIKAT_EPP;

    public float getGRAND_TOTAL_EPP() {
        return GRAND_TOTAL_EPP;
    }

    public String getPREDIKAT_EPP() {
        return PREDIKAT_EPP;
    }
}
