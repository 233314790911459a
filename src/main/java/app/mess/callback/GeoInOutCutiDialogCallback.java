/*
 * Retrofit callback that, when the check returns data, asks the user on a
 * MessExGeoInOutCutiActivity to confirm a mess check-in or check-out. OK hands off to
 * MessExGeoInOutCutiActivity.submitCheckInOut, and Cancel only closes the dialog. A 20-second
 * CountDownTimer rewrites the message every second with the seconds left, then dismisses the
 * dialog when time runs out. A missing body or missing data shows a message that the leave is not
 * yet approved. Network failures are only logged.
 */
package app.mess.callback;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.widget.Button;

import com.calnovik.general.model.ClsFTWReturnValue;
import com.calnovik.general.mtbu.mess.activity.MessExGeoInOutCutiActivity;

import app.text.ViewUtils;

public class GeoInOutCutiDialogCallback implements Callback<ClsFTWReturnValue> {
    public final MessExGeoInOutCutiActivity activity;

    public GeoInOutCutiDialogCallback(MessExGeoInOutCutiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsFTWReturnValue> call, Response<ClsFTWReturnValue> geoCutiCheck) {
        if (geoCutiCheck.body() != null) {
            if (geoCutiCheck.body().getData() != null) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                // title, message and both buttons are set on the builder
                builder.setTitle("Perhatian !");
                builder.setMessage("Chekin/Out Mess sekarang?");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The submission runs only from this button; closing the dialog any other
                        // way skips it.
                        MessExGeoInOutCutiActivity.submitCheckInOut(activity);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                final androidx.appcompat.app.AlertDialog dialog = builder.create();
                dialog.show();

                // getButton is called after show(), once the dialog's buttons exist, so both can
                // be recoloured blue.
                Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                negativeButton.setTextColor(Color.BLUE);
                positiveButton.setTextColor(Color.BLUE);

                // 20000 ms in total with a 1000 ms tick, so the message changes about once a
                // second. For example, with 12400 ms left the integer division 12400 / 1000 makes
                // it end in "(12)".
                new CountDownTimer(20000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        dialog.setMessage(Html.fromHtml(ViewUtils.newBuilder("Apakah anda ingin Checkin/out Mess? <b>(").append(millisUntilFinished / 1000).append(")</b>").toString()));
                    }

                    public void onFinish() {
                        // When time runs out the prompt closes without calling submitCheckInOut,
                        // just as Cancel does.
                        dialog.dismiss();
                    }

                }.start();

            } else {
                activity.showMessage("Silakan menghubungi atasan , Izin Anda belum di approve!");
            }
        } else {
            activity.showMessage("Silakan menghubungi atasan , Izin Anda belum di approve!");
        }
    }

    @Override
    public void onFailure(Call<ClsFTWReturnValue> call, Throwable t) {
        // String.valueOf turns a null exception message into the text "null" before logging.
        Log.d("tracelog", String.valueOf(t.getMessage()));
    }
}
