/*
 * Handles the server's reply to a blasting validation submit. A successful HTTP reply whose body
 * reports a status of true shows an info dialog with the server's remarks, and its Ok button
 * finishes the activity. A status of false shows the remarks through the activity's showDialogIfo
 * and leaves the activity open. A non-successful reply, an empty body or a network failure shows
 * ErrorDialog instead, and every path dismisses the progress dialog that was passed in.
 */
package jalvafen.aksesoris.ui;

import android.app.ProgressDialog;
import android.view.View;


import com.calnovik.general.adro.blast.activity.JalvafenValidasiBlasting;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlastingSubmitCallback implements Callback<ReturnValue> {
    public final JalvafenValidasiBlasting activity;
    /**
     * Dismissed on every outcome of the request, whether it succeeds, is rejected or fails.
     */
    public final ProgressDialog progressDialog;

    public BlastingSubmitCallback(JalvafenValidasiBlasting activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

        if (response.isSuccessful() && response.body() != null) {
            ReturnValue data = response.body();

            if (data.isStatus()) {
                String remarks = data.getRemarks();

                // Info dialog whose "Ok" button closes the activity
                LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.approved);
                dialog.setIcon(R.drawable.temp_ic_sentiment_white);
                dialog.setTitle("Info");
                dialog.setMessage(remarks);
                dialog.setPositiveButton("Ok", new BlastingFinishListener(activity));
                dialog.show();
            } else {
                // A rejection from the server keeps the user on the screen and only reports the
                // remarks.
                activity.showDialogIfo(data.getRemarks());
            }

            // Dismissed after either dialog has been built, so the progress dialog goes away only
            // once the result is on screen.
            progressDialog.dismiss();
        } else {
            activity.ErrorDialog();
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        activity.ErrorDialog();
        progressDialog.dismiss();
    }
}
