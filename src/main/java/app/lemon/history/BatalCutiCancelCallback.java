/*
 * Handles the reply to a cancel-leave send made from LemonBatalCutiActivity, dismissing the
 * caller's progress dialog first on every outcome. A null body or a transport failure shows the
 * generic system-error message through showDialogIfo. A false status shows the server's remarks. A
 * true status shows an info dialog whose Ok button, through BatalCutiCloseListener, finishes the
 * activity.
 */
package app.lemon.history;

import android.app.ProgressDialog;

import com.calnovik.general.jiep.cuti_lemon.activity.LemonBatalCutiActivity;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BatalCutiCancelCallback implements Callback<ReturnValue> {
    public final LemonBatalCutiActivity activity;
    public final ProgressDialog progressDialog;

    public BatalCutiCancelCallback(LemonBatalCutiActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue returnValue = response.body();
        // Retrofit gives a null body for a non-2xx or empty reply, so returning here keeps the
        // status check below from ever seeing null.
        if (returnValue == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus()) {
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage("Cancel leave successfully sent");
            // The screen closes only when the user taps Ok, so the success message stays readable
            // until it is acknowledged.
            dialog.setPositiveButton("Ok", new BatalCutiCloseListener(activity));
            dialog.show();
        } else {
            activity.showDialogIfo(returnValue.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
