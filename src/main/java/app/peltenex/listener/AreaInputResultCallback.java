/*
 * Handles the server reply to an area input request on the PeltenexAreaInput screen. Each path
 * first dismisses the progress dialog. A missing body or a network failure shows a fixed
 * system-problem message, and a false status shows the server's remarks. A true status shows a
 * non-cancelable info dialog with the remarks, whose Ok button finishes the activity through
 * CloseClickListener.
 */
package app.peltenex.listener;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.peltenex.activity.PeltenexAreaInput;
import com.calnovik.onepama.general.R;

public class AreaInputResultCallback implements Callback<ReturnValue> {

    public final PeltenexAreaInput activity;
    public final ProgressDialog progressDialog;

    public AreaInputResultCallback(PeltenexAreaInput activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        // Retrofit returns a null body for non-2xx responses, so HTTP errors also reach the
        // generic message branch.
        ReturnValue value = response.body();
        if (value == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }

        if (value.isStatus()) {
            String remarks = value.getRemarks();
            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            // Because the dialog cannot be cancelled, Ok is the only way out, and Ok closes the
            // screen.
            dialog.setCancelable(false);
            dialog.setMessage(remarks);
            dialog.setPositiveButton("Ok", new CloseClickListener(activity));
            dialog.show();
        } else {
            activity.showDialogIfo(value.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        t.toString();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
