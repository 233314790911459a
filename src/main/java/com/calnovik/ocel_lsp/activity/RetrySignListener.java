/*
 * Click listener that runs uploadSignature again with the callback's activity and path;
 * SignCallback attaches it after an HTTP error.
 */
package com.calnovik.ocel_lsp.activity;

import android.view.View;

public class RetrySignListener implements View.OnClickListener {

    public final SignCallback callback;

    public RetrySignListener(SignCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.uploadSignature(callback.path);
    }
}
