/*
 * Reports the result of submitting one input item. A successful HTTP reply shows the server
 * remarks whatever the status flag says. Any other HTTP status shows a fixed info dialog and
 * closes the screen. A network failure offers a retry, which resubmits through
 * SaranaRetryClickListener. The progress dialog is dismissed on every path.
 */
package app.p2h.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.p2h.activity.P2HSaranaInput;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaranaInputSaveCallback implements Callback<ReturnValue> {

    public final P2HSaranaInput saranaInputActivity;
    public final ProgressDialog progressDialog;

    public SaranaInputSaveCallback(P2HSaranaInput saranaInputActivity, ProgressDialog progressDialog) {
        this.saranaInputActivity = saranaInputActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            ReturnValue responseValue = response.body();
            // Both branches show the remarks in the same way, so the status flag only changes
            // which text the server sent.
            if (responseValue.isStatus()) {
                //success submit
                saranaInputActivity.showInfoDialog(responseValue.getRemarks());
            } else {
                //failed submit
                saranaInputActivity.showInfoDialog(responseValue.getRemarks());
            }
            progressDialog.dismiss();


        } else {
            //failed submit
            LovelyStandardDialog dialog = new LovelyStandardDialog(saranaInputActivity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.rejected);
            dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
            dialog.setTitle("Info");
            dialog.setMessage("Anda sudah input");
            dialog.setPositiveButton("Ok", new SaranaFinishClickListener(saranaInputActivity));

            dialog.show();
            progressDialog.dismiss();
            // finish() is called here as well as from the Ok button, so the screen closes whether
            // or not the user taps Ok.
            saranaInputActivity.finish();

        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        //failed submit
        LovelyStandardDialog retryDialog = new LovelyStandardDialog(saranaInputActivity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        retryDialog.setTopColorRes(R.color.rejected);
        retryDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        retryDialog.setTitle("Failled connecting server");
        retryDialog.setMessage("Please check your internet connection!");
        // Try Again calls P2HSaranaInput.submitInput again for the same activity. Cancel is given
        // no listener.
        retryDialog.setPositiveButton("Try Again", new SaranaRetryClickListener(saranaInputActivity));
        retryDialog.setNegativeButton("Cancel", null);
        retryDialog.show();
        progressDialog.dismiss();

    }
}
