/*
 * Turns the reply to an eligibility request into a prompt for MessExGeoInOutActivity. When the
 * body and its data are both present, a two-button dialog appears, and its OK button hands control
 * to MessExGeoInOutActivity.processCheckInOut. A one-second countdown rewrites the dialog message
 * and closes the dialog after twenty seconds. A missing body or missing data gets the same alert
 * through activity.showAlert, and network failures are only logged.
 */
package app.mess.callback;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import app.text.ViewUtils;
import com.calnovik.general.model.ClsFTWReturnValue;
import com.calnovik.general.mtbu.mess.activity.MessExGeoInOutActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeoInOutAlertCallback implements Callback<ClsFTWReturnValue> {

    public final MessExGeoInOutActivity activity;

    public GeoInOutAlertCallback(MessExGeoInOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsFTWReturnValue> call, Throwable t) {
        // Log.d rejects a null message, so the message is converted to a non-null string first.
        Log.d("tracelog",String.valueOf(t.getMessage()));
    }

    @Override
    public void onResponse(Call<ClsFTWReturnValue> call, Response<ClsFTWReturnValue> response) {
        ClsFTWReturnValue data = response.body();
        // A null body and a body with null data both end in the same showAlert message in the else
        // branches below.
        if (data != null) {
            if (data.getData() != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Perhatian !");
                builder.setMessage("Chekin/Out Mess sekarang?")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Only this button moves the flow forward; Cancel has an empty
                                // handler and just lets the dialog close.
                                MessExGeoInOutActivity.processCheckInOut(activity);
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
                final AlertDialog dialog = builder.create();
                dialog.show();
                // The buttons are looked up after show(), because AlertDialog builds its button
                // views only when it is shown.
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
                // Closes the dialog automatically after 20 seconds, showing the countdown in the message
                new CountDownTimer(20000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // Integer division drops the fraction, so 12,400 ms left shows as (12) in
                        // bold, with the HTML parsed by Html.fromHtml on the next line.
                        String time = ViewUtils.newBuilder("Apakah anda ingin Checkin/out Mess? <b>(").append(millisUntilFinished / 1000).append(")</b>").toString();
                        dialog.setMessage(Html.fromHtml(time));
                    }

                    public void onFinish() {
                        // This runs when the countdown reaches zero whether or not the user has
                        // already pressed a button.
                        dialog.dismiss();
                    }
                }.start();
            } else {
                activity.showAlert("Silakan menghubungi atasan , Izin Anda belum di approve!");
            }
        }else{
            activity.showAlert("Silakan menghubungi atasan , Izin Anda belum di approve!");
        }
    }
}
