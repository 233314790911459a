/*
 * Dialog button handler that resends the payload held by the given SubmitCallback through
 * FormCoachingProgram2Activity.submitProgram, reusing the built object instead of reading the form
 * again.
 */
package com.calnovik.general.jiep.moving.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;
public class SubmitFailureRetryClickListener implements SweetAlertDialog.OnSweetClickListener {
    public final SubmitCallback submitCallback;

    public SubmitFailureRetryClickListener(SubmitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        FormCoachingProgram2Activity.submitProgram(submitCallback.activity, submitCallback.program);
    }
}
