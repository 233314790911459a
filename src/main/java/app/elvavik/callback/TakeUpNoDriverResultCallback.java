package app.elvavik.callback;

import android.app.ProgressDialog;

import com.calnovik.general.adro.elvavik.activity.TakeUpNoDriver;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The no-driver take-up's result: a true status shows the remarks and Ok closes the screen (the
 * list below fetches again on resume); a false one shows the remarks; a failure offers a retry.
 * The progress dialog is dismissed on every path.
 */
public class TakeUpNoDriverResultCallback implements Callback<ReturnValue> {

    public final TakeUpNoDriver activity;
    public final ProgressDialog dialog;

    public TakeUpNoDriverResultCallback(TakeUpNoDriver activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful() && response.body() != null) {
            ReturnValue result = response.body();
            if (result.isStatus()) {
                new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                        .setTopColorRes(R.color.approved)
                        .setIcon(R.drawable.temp_ic_sentiment_white)
                        .setTitle("Info")
                        .setMessage(result.getRemarks())
                        .setPositiveButton("Ok", v -> activity.finish())
                        .show();
            } else {
                activity.showDialogIfo(result.getRemarks());
            }
        } else {
            activity.ErrorDialog();
        }
        dialog.dismiss();
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        activity.ErrorDialog();
        dialog.dismiss();
    }
}
