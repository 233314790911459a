package com.calnovik.opa.fase2;

import android.content.DialogInterface;

/**
 * Stores the picked district on the screen that asked for it and then loads that screen's data:
 * the report (DistrictResponseCallback) or the WO actions (DistrictCallback).
 */
public class DistrictPickListener implements DialogInterface.OnClickListener {
    public final DistrictResponseCallback callback;
    public final DistrictCallback woCallback;

    public DistrictPickListener(DistrictResponseCallback callback) {
        this.callback = callback;
        this.woCallback = null;
    }

    public DistrictPickListener(DistrictCallback callback) {
        this.callback = null;
        this.woCallback = callback;
    }

    @Override
    public void onClick(DialogInterface di, int which) {
        di.dismiss();
        // which indexes the same list that filled the dialog items, so it is always in range.
        if (callback != null) {
            callback.reportActivity.district = callback.districts.get(which);
            callback.reportActivity.loadData();
        } else {
            woCallback.activity.district = (String) woCallback.districts.get(which);
            woCallback.activity.loadData();
        }
    }
}
