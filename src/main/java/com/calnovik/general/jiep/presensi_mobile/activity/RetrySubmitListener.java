package com.calnovik.general.jiep.presensi_mobile.activity;

import app.slider.dialog.ConfirmDialog;

/**
 * Retry action for the dialog shown when the save returns a non-2xx response.
 */
public class RetrySubmitListener implements ConfirmDialog.DialogClickListener {
    public final SubmitCallback activity;

    public RetrySubmitListener(SubmitCallback activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ConfirmDialog dialog) {
        // Resends the same DataMom object without rebuilding it from the form.
        activity.activity.submitMom(activity.mom);

    }
}
