/*
 * Retry action for a delete that got a non-2xx reply. It resends the same loader through the
 * activity's deleteLoader.
 */
package com.calnovik.general.jiep.mds_ocr.activity;

import android.view.View;

public class DeleteRetryClickListener implements View.OnClickListener {
    public final DeleteCallback callback;

    public DeleteRetryClickListener(DeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.activity.deleteLoader(callback.loader);
    }
}
