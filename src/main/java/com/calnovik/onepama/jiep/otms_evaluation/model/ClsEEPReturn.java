/*
 * Holds a response that adds three lists to what BaseReturn provides: data and data_close hold
 * modelEEPItem and data_approve holds modelEEPAprvTemp. Each getter returns its field as it is, so
 * an unfilled list reads null.
 */
package com.calnovik.onepama.jiep.otms_evaluation.model;

import java.util.List;

public class ClsEEPReturn extends BaseReturn {
    public List<modelEEPItem> data;
    public List<modelEEPAprvTemp> data_approve;
    public List<modelEEPItem> data_close;

    public List<modelEEPItem> getData() {
        return data;
    }

    public List<modelEEPAprvTemp> getData_approve() {
        return data_approve;
    }

    public List<modelEEPItem> getData_close() {
        return data_close;
    }
}
