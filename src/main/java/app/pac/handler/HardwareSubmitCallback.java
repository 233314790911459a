/*
 * Handles the ReturnValue reply of a Retrofit call made for the PACWoPerbaikanHardware screen.
 * Both callbacks first dismiss the ProgressDialog given at construction. A failed call, an HTTP
 * error or an empty body shows one fixed system-error message through showDialogIfo. A body with
 * status true opens a non-cancelable success dialog showing the server remarks. Its Ok button uses
 * HardwareBackClickListener. A body with status false shows the remarks in the activity's own info
 * dialog.
 */
package app.pac.handler;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.pac.activity.PACWoPerbaikanHardware;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HardwareSubmitCallback implements Callback<ReturnValue> {
    public final PACWoPerbaikanHardware hardware;
    public final ProgressDialog dialog;

    public HardwareSubmitCallback(PACWoPerbaikanHardware hardware, ProgressDialog dialog) {
        this.hardware = hardware;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Dismissing before any branch means the progress dialog never stays open behind a result
        // dialog.
        dialog.dismiss();
        // An error response has a null body, so it gets the same message as a failed call.
        final ReturnValue returnValue = response.body();
        if (!response.isSuccessful() || returnValue == null) {
            hardware.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        final boolean status = returnValue.isStatus();
        if (status) {
            final String remarks = returnValue.getRemarks();
            // Success dialog; its only button goes back to the work order list
            final com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(hardware, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.approved);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            infoDialog.setTitle("Info");
            // The dialog cannot be cancelled, so Ok, which leaves the screen, is the only way to
            // close it.
            infoDialog.setCancelable(false);
            infoDialog.setMessage(remarks);
            infoDialog.setPositiveButton("Ok", new HardwareBackClickListener(hardware));
            infoDialog.show();
        } else {
            // Nothing navigates on this branch, so the screen stays open with its entered values
            // after the remarks are shown.
            hardware.showDialogIfo(returnValue.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // A transport failure ends the same way as an HTTP error, with the fixed message.
        dialog.dismiss();
        hardware.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
