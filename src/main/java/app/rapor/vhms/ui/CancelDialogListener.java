/*
 * Negative-button handler for a progress dialog: it closes the dialog and then cancels its
 * Retrofit call, which makes Retrofit deliver that call's onFailure.
 */
package app.rapor.vhms.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import retrofit2.Call;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public final ProgressDialog dialog;
    public final Call call;

    public CancelDialogListener(VhmsHourlyFragment fragment, ProgressDialog dialog, Call call) {
        this.dialog = dialog;
        this.call = call;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.dismiss();
        call.cancel();
    }
}
