/*
 * Dialog retry handler with the same effect as the failure-retry one: clicking resends the
 * SubmitCallback's stored payload through submitProgram and leaves the dialog undismissed.
 */
package com.calnovik.general.jiep.moving.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;
public class SubmitRetryClickListener implements SweetAlertDialog.OnSweetClickListener {
    public final SubmitCallback submitCallback;

    public SubmitRetryClickListener(SubmitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        FormCoachingProgram2Activity.submitProgram(submitCallback.activity, submitCallback.program);
    }
}
