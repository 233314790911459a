package com.calnovik.onepama.jiep.otms_evaluation.model;

/**
 * A participant on the EPP list: the EEP row's participant and training, with the EPP input
 * status; the confirmation screen reads it as the EEP row it extends.
 */
public class modelEPPItem extends modelEEPItem {
    public String status_input_epp;

    public String getStatus_input_epp() {
        return status_input_epp;
    }
}
