/*
 * Handles the reply to a request sent from the departure/return detail screen. Both callbacks
 * dismiss the caller's progress dialog first. An unsuccessful reply, a missing body or a failed
 * call shows the fixed system error message, and a false status shows the server's remarks. A true
 * status shows those remarks in a non-cancelable info dialog, and its Ok button finishes the
 * screen through DetailCloseListener.
 */
package app.transport.callback2;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.bis.activity.TransportDetailBerangkatPulang;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailResultCallback implements Callback<ReturnValue> {
    public final TransportDetailBerangkatPulang activity;
    public final ProgressDialog progressDialog;

    public DetailResultCallback(TransportDetailBerangkatPulang activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        // A reply that is not successful, or has no body, is shown as a system error.
        ReturnValue value = response.body();
        if (!response.isSuccessful() || value == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            // Returning here keeps the status check below from reading a null body.
            return;
        }
        if (value.isStatus()) {
            // The success text comes from the server's remarks, the same field that is shown when
            // the status is false.
            String remarks = value.getRemarks();
            // Non-cancelable info dialog; its Ok button closes the screen
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // This keeps the user from closing the dialog other than by Ok, which is the only path
            // here that finishes the screen.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage(remarks);
            dialog.setPositiveButton("Ok", new DetailCloseListener(activity));
            dialog.show();
        } else {
            activity.showDialogIfo(value.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
