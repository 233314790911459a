/*
 * Retry action for a delete that failed without any reply. It resends the same loader through the
 * activity's deleteLoader.
 */
package com.calnovik.general.jiep.mds_ocr.activity;

import android.view.View;

public class DeleteRetryClickListenerAlt implements View.OnClickListener {
    public final DeleteCallback callback;

    public DeleteRetryClickListenerAlt(DeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.activity.deleteLoader(callback.loader);
    }
}
