package app.core.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.RevisiJaminanRS;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to RevisiJaminanRS's revised letter: the progress closes; an accepted letter shows the server's
 * remarks and Ok closes the form, a refused one shows the remarks and leaves the form open; a failed or broken
 * answer offers the screen's retry (ErrorDialog).
 */
public class SubmitLetterCallback implements Callback<ReturnValue> {
    private final RevisiJaminanRS activity;
    private final ProgressDialog progressDialog;

    public SubmitLetterCallback(RevisiJaminanRS activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue result = response.body();
        if (!response.isSuccessful() || result == null) {
            activity.ErrorDialog();
        } else if (result.isStatus()) {
            new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                    .setTopColorRes(R.color.approved)
                    .setIcon(R.drawable.temp_ic_sentiment_white)
                    .setTitle("Success")
                    .setMessage(result.getRemarks())
                    .setPositiveButton("Ok", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.finish();
                        }
                    })
                    .show();
        } else {
            activity.showDialogIfo(result.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        activity.ErrorDialog();
    }
}
