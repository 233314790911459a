/*
 * Handles the Retrofit reply to a culture-form submission by showing an outcome dialog on the
 * activity. A network failure opens a dialog whose Try Again button submits the form again through
 * CultureSubmitClickListener. A non-2xx status shows the response description as the message. A
 * 2xx status passes the server's remarks to the activity's static message dialog.
 */
package app.belnetra.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.belnetra.R;
import com.calnovik.belnetra.activity.BelneTraCultureActivity;

import app.text.ViewUtils;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CultureSaveCallback implements Callback<ReturnValue> {
    /**
     * Dismissed here only in onResponse, on both the success and the error branch.
     */
    public final ProgressDialog progressDialog;
    public final BelneTraCultureActivity activity;
    public CultureSaveCallback(BelneTraCultureActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");
        // Try Again runs the activity's static submit again; Cancel has no listener attached.
        dialog.setPositiveButton("Try Again", new CultureSubmitClickListener(activity));
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // isSuccessful is true for a 2xx status; the body must then be non-null, since getRemarks
        // is called on it.
        if (response.isSuccessful() ) {
            ReturnValue returnValue = response.body();
            BelneTraCultureActivity.showMessageDialog(activity, returnValue.getRemarks() );
            progressDialog.dismiss();
        } else {
            // For a non-2xx status, Retrofit's Response.toString gives the raw response summary
            // (protocol, code, message, URL), which becomes the dialog text.
            String message = response.toString();
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.rejected);
            dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
            dialog.setTitle("Harap lengkapi data !");
            dialog.setMessage(message);
                    // The positive button gets empty text and no listener.
                    dialog.setPositiveButton("", null);
                    dialog.show();
            progressDialog.dismiss();
        }
    }
}
