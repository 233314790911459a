package app.main.core.feature.pandora.medicine;

import android.app.ProgressDialog;

import com.calnovik.general.adro.pandora.activity.PandoraTanyaCare;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.pandora.medicine.TanyaCareRestartListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The result of a question sent from PandoraTanyaCare: a true status shows the remarks and Ok gives a fresh form
 * (TanyaCareRestartListener); a false one shows the remarks; a failure offers a retry. The progress dialog is
 * dismissed on every path.
 */
public class QcStepBaseFragment implements Callback<ReturnValue> {
    public final PandoraTanyaCare tanyaCare;
    public final ProgressDialog progressDialog;

    public QcStepBaseFragment(PandoraTanyaCare tanyaCare, ProgressDialog progressDialog) {
        this.tanyaCare = tanyaCare;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue result = response.body();
        if (!response.isSuccessful() || result == null) {
            tanyaCare.ErrorDialog();
            return;
        }
        LovelyStandardDialog dialog = new LovelyStandardDialog(tanyaCare, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(result.isStatus() ? R.color.approved : R.color.rejected)
                .setIcon(result.isStatus() ? R.drawable.temp_ic_sentiment_white : R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle("Info")
                .setMessage(result.getRemarks())
                .setPositiveButton("Ok", result.isStatus() ? new TanyaCareRestartListener(tanyaCare) : null);
        dialog.show();
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        tanyaCare.ErrorDialog();
    }
}
