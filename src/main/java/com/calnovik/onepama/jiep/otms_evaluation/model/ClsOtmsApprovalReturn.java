/*
 * Wraps a list of modelOtmsItem rows on top of BaseReturn, and getData() returns that list itself.
 */
package com.calnovik.onepama.jiep.otms_evaluation.model;

import java.util.List;

public class ClsOtmsApprovalReturn extends BaseReturn {
    public List<modelOtmsItem> data;

    public List<modelOtmsItem> getData() {
        return data;
    }
}
