/*
 * Handles the server reply to saving delay data. The progress dialog is dismissed first on every
 * path. After that the code shows one of three things: a success dialog, the server's remarks, or
 * a fixed failure message. After a success, tapping Ok closes the delay screen through
 * DelayFinishListener.
 */
package app.times.listener;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.times.activity.TimesDelay;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DelaySaveCallback implements Callback<ReturnValue> {
    public final TimesDelay delayActivity;
    public final ProgressDialog progressDialog;

    public DelaySaveCallback(TimesDelay timesDelay, ProgressDialog progressDialog1) {
        this.delayActivity = timesDelay;
        this.progressDialog = progressDialog1;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue result = response.body();
        // A reply with no body, as for an error status, is sent to onFailure, so it gets the same
        // message as a network failure.
        if (result == null) {
            onFailure(call, null);
            return;
        }

        if (result.isStatus()) {
            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(delayActivity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // The dialog is not cancelable, so the only way out is the Ok button, which finishes
            // the activity.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage("Data tersimpan ke server!");
            dialog.setPositiveButton("Ok", new DelayFinishListener(delayActivity));
            dialog.show();
        } else {
            // When the server answers with a false status, its own remarks text is shown instead
            // of a fixed message.
            delayActivity.showDialogIfo(result.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // Retrofit calls this, and so does onResponse with a null Throwable, so t is never read
        // here.
        progressDialog.dismiss();
        delayActivity.showDialogIfo("Gagal menyimpan ke server, data disimpan ke draft!");
    }
}
