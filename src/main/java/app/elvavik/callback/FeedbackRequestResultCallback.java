package app.elvavik.callback;

import android.app.ProgressDialog;

import com.calnovik.general.adro.elvavik.activity.FeedbackRequest;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The trip feedback's answer (ServiceElvavik/InsertFeedbackRequestSarana): a true status shows the remarks and Ok
 * closes the form; a false one shows the remarks in the form's info dialog; an HTTP error or a failure
 * offers the form's retry. The progress dialog is dismissed on every path.
 */
public class FeedbackRequestResultCallback implements Callback<ReturnValue> {

    public final FeedbackRequest activity;
    public final ProgressDialog dialog;

    public FeedbackRequestResultCallback(FeedbackRequest activity, ProgressDialog dialog) {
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
