/*
 * Handles taps on ReportTakeupBdAdapter rows by opening a ReportTakeupBdDialog for the item at the
 * stored position.
 */
package app.zaldano.ui;

import android.app.Dialog;
import android.view.View;

import app.elvavik.callback.ReportTakeupBdDialog;

public class TakeupSaranaClickListener implements View.OnClickListener {

    public final ReportTakeupBdAdapter adapter;
    public final int position;

    public TakeupSaranaClickListener(ReportTakeupBdAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The list is indexed at click time with the bind-time position; setCancelable(false)
        // stops back presses and outside touches from dismissing the dialog.
        final Dialog dialog = new ReportTakeupBdDialog(adapter.context, adapter.items.get(position));
        dialog.show();
        dialog.setCancelable(false);
    }
}
