/*
 * Handles the response to the SimpanQRThp1 save request sent from CreateQrTahap1Activity. Every
 * path dismisses activity.dialog. With status true, a success alert shows the server remarks, and
 * clicking it finishes the activity. With status false, the remarks appear in a long toast and the
 * activity stays open. A network failure only logs.
 */
package ui.qr.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.calnovik.cdo.model.qr.SimpanQRThp1;
import com.calnovik.cdo.views.menu.qr.CreateQrTahap1Activity;

import app.text.ViewUtils;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SimpanQrCallback implements Callback<SimpanQRThp1> {

    public final CreateQrTahap1Activity activity;

    public SimpanQrCallback(final CreateQrTahap1Activity createQrTahap1Activity) {
        this.activity = createQrTahap1Activity;
    }

    @Override
    public void onFailure(Call<SimpanQRThp1> call, Throwable t) {
        activity.dialog.dismiss();
        Log.d("Error", t.toString());
    }

    @Override
    public void onResponse(Call<SimpanQRThp1> call, Response<SimpanQRThp1> response) {
        // On a non-successful HTTP response the loading dialog is dismissed and the message shown.
        if (response.isSuccessful()) {
            if (response.body().isStatus()) {
                activity.dialog.dismiss();
                // finish() runs only from the alert's click callback, so the screen stays open
                // until the user acknowledges the remarks.
                ApiContainer.showSuccessWithCallback(activity, response.body().getRemarks(),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(final SweetAlertDialog dialog) {
                                activity.finish();
                            }
                        });
            } else {
                // The toast is shown before the dialog is dismissed; the order does not affect
                // which messages appear.
                Toast.makeText(activity, response.body().getRemarks(), Toast.LENGTH_LONG).show();
                activity.dialog.dismiss();
            }
            // Logged for both status values after the branch above, with the status and remarks
            // joined into one line.
            Log.d("SUKSES", ViewUtils.newBuilder("status = ").append(response.body().isStatus())
                    .append(" remarks = ").append(response.body().getRemarks()).toString());
        } else {
            activity.dialog.dismiss();
            Toast.makeText(activity, response.message(), Toast.LENGTH_LONG).show();
        }
    }
}
