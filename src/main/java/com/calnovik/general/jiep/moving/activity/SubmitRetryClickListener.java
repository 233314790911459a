package com.calnovik.general.jiep.moving.activity;

import app.main.common.dialog.confirm.ConfirmDialog;

/**
 * Retry for an HTTP error or empty body. It posts the same program again, with a new loading
 * dialog.
 */
public class SubmitRetryClickListener implements ConfirmDialog.DialogClickListener {
    public final SubmitCallback submitCallback;

    public SubmitRetryClickListener(SubmitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    @Override
    public void onClick(ConfirmDialog dialog) {
        FormCoachingProgram2Activity.submitProgram(submitCallback.activity, submitCallback.program);
    }
}
