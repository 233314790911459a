/*
 * Retry-dialog listener that repeats deleteMapping on the callback's screen with the same entry
 * the failed delete used.
 */
package com.calnovik.general.jiep.flds.activity;

import android.view.View;

public class RetryDeleteClickListener implements View.OnClickListener {
    public final DeleteMappingCallback callback;

    public RetryDeleteClickListener(DeleteMappingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.deleteMapping(callback.shgl);
    }
}
