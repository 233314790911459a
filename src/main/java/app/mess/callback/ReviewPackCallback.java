/*
 * Handles the reply to a review submission from ReviewSyvoRoActivity. The progress dialog is
 * dismissed first in both handlers. A transport failure shows a red dialog with the dissatisfied
 * icon and the system-error text. Any response that arrives, successful or not, refreshes the
 * employee data through the activity's static refreshKaryawan.
 */
package app.mess.callback;

import android.app.ProgressDialog;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.mess.activity.ReviewSyvoRoActivity;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewPackCallback implements Callback<ReturnValue> {

    private final ReviewSyvoRoActivity activity;
    private final ProgressDialog dialog;

    public ReviewPackCallback(ReviewSyvoRoActivity activity, ProgressDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;

    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        // The string from toString is not kept, so the failure details are neither shown nor
        // logged.
        t.toString();
        ReviewSyvoRoActivity reviewSyvoRoActivity = activity;

        com.yarolegovich.lovelydialog.LovelyStandardDialog d = new com.yarolegovich.lovelydialog.LovelyStandardDialog(reviewSyvoRoActivity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        d.setTopColorRes(R.color.rejected);
        d.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        d.setTitle("Info");
        // The message, its Ok (no listener, so it only closes the dialog) and show, as ViewUtils.setTextAndClickListener does.
        d.setMessage("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        d.setPositiveButton("Ok", null);
        d.show();

    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

        dialog.dismiss();

        // Both branches do the same thing. A null body, as on a non-2xx response, takes the else
        // branch.
        if(response.body() != null && response.body().isStatus())
        {
            // Because both outcomes refresh, a rejected submission still reloads the data, while a
            // transport failure does not.
            ReviewSyvoRoActivity.refreshKaryawan(this.activity);
        }
        else {

            ReviewSyvoRoActivity.refreshKaryawan(this.activity);

        }

    }
}
