/*
 * Handles a reply carrying a status and remarks for ImpageApprovalAdapter, which is held in a
 * field named activity. Every path dismisses the progress dialog, then reports the outcome through
 * the adapter. On success an info dialog opens on the adapter's recyclerContext, with an Ok that
 * runs EmptyClickListener; every other outcome goes through showDialogIfo.
 */
package app.omas.ui;

import android.app.ProgressDialog;

import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemarksCallback implements Callback<ReturnValueOmas> {

    public final ImpageApprovalAdapter activity;
    public final ProgressDialog progress;

    public RemarksCallback(ImpageApprovalAdapter activity, ProgressDialog progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        progress.dismiss();
        ReturnValueOmas results = response.body();
        // A response with no body shows the status code.
        if (results == null) {
            // The HTTP status code is appended; for example, a 500 reply reads "Server error:
            // 500".
            activity.showDialogIfo("Server error: " + response.code());
            return;
        }
        if (results.isStatus()) {
            // Both result branches append the same hint to swipe for a refresh, because this
            // callback does not reload the list.
            String message = results.getRemarks() + ". Swipe layar untuk merefresh data";

            new LovelyStandardDialog(activity.recyclerContext, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                    .setTopColorRes(R.color.approved)
                    .setIcon(R.drawable.temp_ic_sentiment_white_omas)
                    .setTitle("Info")
                    .setMessage(message)
                    .setPositiveButton("Ok", new EmptyClickListener(activity))
                    .show();

        } else
            activity.showDialogIfo(results.getRemarks() + ". Swipe layar untuk merefresh data");
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        progress.dismiss();
        activity.showDialogIfo("Check internet connection!");
    }
}
