/*
 * Retry listener for a delete's network failure: a tap calls deleteMapping again on the callback's
 * screen with its stored entry.
 */
package com.calnovik.general.jiep.flds.activity;

import android.view.View;

public class RetryDeleteTapListener implements View.OnClickListener {
    public final DeleteMappingCallback callback;

    public RetryDeleteTapListener(DeleteMappingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.deleteMapping(callback.shgl);
    }
}
