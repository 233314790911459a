/*
 * Resubmits the same MOM through its SubmitCallback's activity when the retry dialog shown after a
 * failed submit request is clicked.
 */
package com.calnovik.general.jiep.presensi_mobile.activity;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {

    public final SubmitCallback callback;

    public RetryClickListener(SubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.submitMom(callback.mom);
    }
}
