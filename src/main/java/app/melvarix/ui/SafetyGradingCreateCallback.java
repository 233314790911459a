/*
 * Turns the server reply to a SafetyGradingCreate save into a dialog. With a body whose status is
 * true, a dialog topped with the approved color shows the server remarks, and its Ok uses
 * DistrictClickListener to finish the activity. Otherwise a dialog topped with the red color shows
 * the remarks, or the HTTP status message when there is no body, and its Ok is bound to
 * SafetyGradingCreateClickListener. A network failure shows a connection-check dialog instead. The
 * progress dialog is dismissed before any of these.
 */
package app.melvarix.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.melvarix.activity.SafetyGradingCreate;
import com.calnovik.melvarix.model.GeneralFunctionMelvarix;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SafetyGradingCreateCallback implements Callback<ReturnValueMelvarix> {

    public final SafetyGradingCreate activity;
    public final ProgressDialog progressDialog;

    public SafetyGradingCreateCallback(SafetyGradingCreate activity, ProgressDialog p) {
        this.activity = activity;
        progressDialog = p;
    }

    @Override
    public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
        progressDialog.dismiss();
        ReturnValueMelvarix data = response.body();

        // An error response with no body falls through to the failure dialog.
        if (data != null && data.isStatus()) {
            // success dialog; Ok closes the screen
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(com.calnovik.onepama.melvarix.R.color.approved);
            // Both dialogs are non-cancelable, so the only way out is Ok and the listener attached
            // to it.
            dialog.setCancelable(false);
            dialog.setIcon(com.calnovik.onepama.melvarix.R.drawable.temp_ic_sentiment_white_melvarix);
            dialog.setTitle("Info");
            dialog.setMessage(data.getRemarks());
            dialog.setPositiveButton("Ok", new DistrictClickListener(activity));
            dialog.show();
        } else {
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(com.calnovik.onepama.melvarix.R.color.red);
            dialog.setCancelable(false);
            dialog.setIcon(com.calnovik.onepama.melvarix.R.drawable.temp_ic_sentiment_dissatisfied_melvarix);
            dialog.setTitle("Info");
            // This branch also covers a missing body, so the null check is required here. For
            // example, an error reply with no body shows response.message(), the HTTP status
            // message.
            dialog.setMessage(data != null ? data.getRemarks() : response.message());
            dialog.setPositiveButton("Ok", new SafetyGradingCreateClickListener(activity));
            dialog.show();
        }

    }

    @Override
    public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
        progressDialog.dismiss();
        GeneralFunctionMelvarix.showDialog(activity, "Info", "Cek koneksi internet anda!", R.drawable.ic_info);
    }
}
