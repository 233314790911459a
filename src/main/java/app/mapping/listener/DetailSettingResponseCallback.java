/*
 * Reports the server's answer to a section-head setting submission from DetailSettingSectHead in a
 * dialog, after closing the progress dialog the caller passes in. A reply without a body is sent
 * to onFailure with an exception that carries the HTTP code. That means both a missing body and a
 * transport error lead to the same connection prompt, whose Try Again button resubmits through
 * RetryOnClickListener. A true status shows the server remarks and, on confirm, finishes the
 * screen through FinishOnClickListener. A false status shows the remarks and leaves the screen
 * open.
 */
package app.mapping.listener;

import android.app.ProgressDialog;

import com.calnovik.general.jiep.mds_ocr.activity.DetailSettingSectHead;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailSettingResponseCallback implements Callback<ReturnValue> {
    public final DetailSettingSectHead head;
    public final ProgressDialog dialog;
    public DetailSettingResponseCallback(DetailSettingSectHead head, ProgressDialog dialog) {
        this.head = head;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // The progress dialog is dismissed first so it does not stay on screen under the error
        // dialog.
        dialog.dismiss();
        LovelyStandardDialog failedDialog = new LovelyStandardDialog(head, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        failedDialog.setTopColorRes(R.color.rejected);
        failedDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        failedDialog.setTitle("Failled connecting server");
        failedDialog.setMessage("Please check your internet connection!");
        // Try Again calls submitSectHead again on the same activity; Cancel has no listener
        // attached.
        failedDialog.setPositiveButton("Try Again", new RetryOnClickListener(head));
        failedDialog.setNegativeButton("Cancel", null);
        failedDialog.show();
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Retrofit leaves the body null for non-2xx replies. This path dismisses the dialog inside
        // onFailure, so the early return keeps it from reaching the dismiss below a second time.
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        dialog.dismiss();
        if (response.body().isStatus()) {
            String remarks = response.body().getRemarks();
            LovelyStandardDialog infoDialog = new LovelyStandardDialog(head, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.approved);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            infoDialog.setTitle("Info");
            infoDialog.setMessage(remarks);
            // Confirming a successful save finishes the activity; the failure branch below
            // attaches no listener, so the screen stays open.
            infoDialog.setPositiveButton("", new FinishOnClickListener(head));
            infoDialog.show();
        }else {
            String remarks = response.body().getRemarks();
            LovelyStandardDialog infoDialog = new LovelyStandardDialog(head, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.rejected);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
            infoDialog.setTitle("Info");
            infoDialog.setMessage(remarks);
            infoDialog.setPositiveButton("", null);
            infoDialog.show();
        }
    }
}
