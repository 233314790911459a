package com.calnovik.opa.fase2;

import android.content.DialogInterface;

/**
 * Handles a tap in the district dialog: it stores the chosen district code and loads its counts.
 */
public class DistrictPickListener implements DialogInterface.OnClickListener {
    public final DistrictCallback callback;

    public DistrictPickListener(DistrictCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The index matches the order in which DistrictCallback added district codes to the shared
        // list.
        callback.activity.district = (String)callback.districts.get(which);
        callback.activity.loadData();
    }
}
