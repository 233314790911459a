package com.calnovik.general.jiep.moving.activity;

import app.main.common.dialog.confirm.ConfirmDialog;

/**
 * Retry after onFailure. Its behaviour matches SubmitRetryClickListener, resending the kept
 * program.
 */
public class SubmitFailureRetryClickListener implements ConfirmDialog.DialogClickListener {
    public final SubmitCallback submitCallback;

    public SubmitFailureRetryClickListener(SubmitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    @Override
    public void onClick(ConfirmDialog dialog) {
        FormCoachingProgram2Activity.submitProgram(submitCallback.activity, submitCallback.program);
    }
}
