/*
 * Handles the reply to saving a cancel-leave form from LemonBatalCutiActivity and dismisses the
 * caller's progress dialog on every outcome. A true status shows an info dialog that asks the user
 * to send the saved data next. A null body or a false status shows a fixed save-failed message and
 * leaves out the server's remarks. A transport failure shows the generic system-error message.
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

public class BatalCutiSaveCallback implements Callback<ReturnValue> {
    public final LemonBatalCutiActivity activity;
    public final ProgressDialog progressDialog;

    public BatalCutiSaveCallback(LemonBatalCutiActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue returnValue = response.body();
        // A null body and a false status share one branch, so the user sees the same retry message
        // for a non-2xx reply and for a refusal.
        if (returnValue != null && returnValue.isStatus()) {
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage("Data has been saved, please send it");
            // The "Ok" button has no listener, so the activity stays open.
            dialog.setPositiveButton("Ok", null);
            dialog.show();
        } else {
            activity.showDialogIfo("Save failed, plaease try again");
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
