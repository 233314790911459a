/*
 * Handles taps on HostFragment rows by opening a ReportTakeupRequestDialog for the item at the
 * stored position.
 */
package app.zaldano.ui;

import android.app.Dialog;
import android.view.View;

import app.elvavik.callback.ReportTakeupRequestDialog;

public class TakeupRequestClickListener implements View.OnClickListener {

    public final HostFragment adapter;
    public final int position;

    public TakeupRequestClickListener(HostFragment adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The item is read from the adapter's list when the tap happens; setCancelable(false)
        // leaves closing the dialog to the dialog's own controls.
        final Dialog dialog = new ReportTakeupRequestDialog(adapter.context, adapter.items.get(position));
        dialog.show();
        dialog.setCancelable(false);
    }
}
