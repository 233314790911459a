/*
 * Retrofit callback for saving drilling production data; it dismisses the progress dialog and then
 * reports the outcome in an alert. A network failure or an empty body shows the draft-saved
 * failure message with a listener that finishes the screen. A true status shows the success
 * message, also with a finishing listener. A false status shows the server's remarks with no
 * listener.
 */
package app.times.listener;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.times.activity.TimesProduksiDrilling;
import com.calnovik.onepama.general.R;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class DrillingSaveCallback implements Callback<ReturnValue> {
    public final TimesProduksiDrilling timesProduksiDrilling;
    /**
     * Dialog opened by the caller before the request; each outcome dismisses it first.
     */
    public final ProgressDialog progressDialog;

    public DrillingSaveCallback(TimesProduksiDrilling timesProduksiDrilling, ProgressDialog progressDialog) {
        this.timesProduksiDrilling = timesProduksiDrilling;
        this.progressDialog = progressDialog;
    }

    public void onFailure(Call<ReturnValue> call, Throwable throwable) {
        this.progressDialog.dismiss();
        TimesProduksiDrilling timesProduksiDrilling2 = this.timesProduksiDrilling;
        timesProduksiDrilling2.directAlertDialog(timesProduksiDrilling2, "Info", "Gagal menyimpan ke server, data disimpan ke draft!", R.color.rejected, R.drawable.temp_ic_sentiment_dissatisfied, "", new DrillingCloseListener(timesProduksiDrilling2));
    }

    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        this.progressDialog.dismiss();
        ReturnValue body = response.body();
        // A missing body, which Retrofit returns for unsuccessful HTTP statuses, is handled as a
        // network failure with a null throwable.
        if (body == null) {
            onFailure(call, null);
            return;
        }
        if (body.isStatus()) {
            TimesProduksiDrilling timesProduksiDrilling2 = this.timesProduksiDrilling;
            timesProduksiDrilling2.directAlertDialog(timesProduksiDrilling2, "Info", "Data tersimpan ke server!", R.color.approved, R.drawable.temp_ic_sentiment_white, "", new DrillingBackListener(timesProduksiDrilling2));
            return;
        }
        TimesProduksiDrilling timesProduksiDrilling3 = this.timesProduksiDrilling;
        // No listener is passed, so unlike the other two outcomes nothing finishes the screen
        // here.
        timesProduksiDrilling3.directAlertDialog(timesProduksiDrilling3, "Info", body.getRemarks(), R.color.rejected, R.drawable.temp_ic_sentiment_dissatisfied, "", (View.OnClickListener) null);
    }
}
