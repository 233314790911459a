/*
 * Handles a tap in the district picker: it closes the dialog, stores the tapped district code on
 * the activity, then reloads that activity's profile data.
 */
package com.calnovik.opa.fase2;

import android.content.DialogInterface;

class DistrictItemClickListener implements DialogInterface.OnClickListener {
    public final DistrictSelectCallback callback;

    public DistrictItemClickListener(DistrictSelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        callback.activity.district = (String) callback.districts.get(i);
        callback.activity.loadData();
    }
}
