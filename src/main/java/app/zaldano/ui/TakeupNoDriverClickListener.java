/*
 * Handles taps on CreateQrCellAdapter rows by opening a ReportTakeupNoDriverDialog for the item at
 * the stored position.
 */
package app.zaldano.ui;

import android.app.Dialog;
import android.view.View;

import app.elvavik.callback.ReportTakeupNoDriverDialog;

public class TakeupNoDriverClickListener implements View.OnClickListener {
    public final CreateQrCellAdapter adapter;
    public final int position;

    public TakeupNoDriverClickListener(CreateQrCellAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The item is fetched at click time, so it is whatever sits at that index then;
        // setCancelable(false) stops the back key and outside touches from closing the dialog.
        final Dialog dialog = new ReportTakeupNoDriverDialog(adapter.context, adapter.items.get(position));
        dialog.show();
        dialog.setCancelable(false);
    }
}
