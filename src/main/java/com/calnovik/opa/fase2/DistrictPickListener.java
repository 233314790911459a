package com.calnovik.opa.fase2;

import android.content.DialogInterface;

/**
 * Stores the picked district on the activity and then loads shift data.
 */
public class DistrictPickListener implements DialogInterface.OnClickListener {
    public final DistrictResponseCallback callback;

    public DistrictPickListener(DistrictResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface di, int which) {
        di.dismiss();
        // which indexes the same list that filled the dialog items, so it is always in range.
        callback.reportActivity.district = callback.districts.get(which);
        callback.reportActivity.loadData();
    }
}
