/*
 * Holds a response that adds three lists to what BaseReturn provides: data and data_close hold
 * modelEPPItem and data_approve holds modelEPPAprvTemp. Each getter returns its field as it is, so
 * an unfilled list reads null.
 */
package com.calnovik.onepama.jiep.otms_evaluation.model;

import java.util.List;

public class ClsEPPReturn extends BaseReturn {
    public List<modelEPPItem> data;
    public List<modelEPPAprvTemp> data_approve;
    public List<modelEPPItem> data_close;

    public List<modelEPPItem> getData() {
        return data;
    }

    public List<modelEPPAprvTemp> getData_approve() {
        return data_approve;
    }

    public List<modelEPPItem> getData_close() {
        return data_close;
    }
}
