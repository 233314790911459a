/*
 * Dialog button handler that leaves the form after a submit: it opens MovingActivity from the
 * SubmitCallback's activity, dismisses the dialog, then finishes the form so it leaves the back
 * stack.
 */
package com.calnovik.general.jiep.moving.activity;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;
public class OpenMovingClickListener implements SweetAlertDialog.OnSweetClickListener {
    public final SubmitCallback submitCallback;

    public OpenMovingClickListener(SubmitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        submitCallback.activity.startActivity(new Intent(submitCallback.activity, MovingActivity.class));
        dialog.dismiss();
        submitCallback.activity.finish();
    }
}
