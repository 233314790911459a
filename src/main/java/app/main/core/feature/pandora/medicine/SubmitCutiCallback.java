package app.main.core.feature.pandora.medicine;

import android.app.ProgressDialog;

import com.calnovik.general.adro.pandora.activity.PandoraCreateCuman;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The result of a leave request sent from PandoraCreateCuman: a true status shows the remarks and Ok
 * closes the form; a false one shows the remarks; a failure offers a retry. The progress dialog is
 * dismissed on every path.
 */
public class SubmitCutiCallback implements Callback<ReturnValue> {
    public final PandoraCreateCuman activity;
    public final ProgressDialog progressDialog;

    public SubmitCutiCallback(PandoraCreateCuman activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue result = response.body();
        if (!response.isSuccessful() || result == null) {
            activity.ErrorDialog();
            return;
        }
        if (!result.isStatus()) {
            activity.showDialogIfo(result.getRemarks());
            return;
        }
        new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.approved)
                .setIcon(R.drawable.temp_ic_sentiment_white)
                .setTitle("Info")
                .setMessage(result.getRemarks())
                .setPositiveButton("Ok", v -> activity.finish())
                .show();
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        activity.ErrorDialog();
    }
}
