/*
 * Click listener that retries uploadSignature with the same activity and signature path;
 * SignCallback attaches it after a network failure.
 */
package com.calnovik.ocel_lsp.activity;

import android.view.View;

public class RetryUploadListener implements View.OnClickListener {

    public final SignCallback callback;

    public RetryUploadListener(SignCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.uploadSignature(callback.path);
    }
}
