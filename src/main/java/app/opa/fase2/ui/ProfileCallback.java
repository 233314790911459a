/*
 * Applies the profile reply for the input screen. On a positive status it stores the user's
 * profile fields and shift list in the screen's preferences, swaps the progress layout for the
 * main layout and calls loadData. Otherwise it shows the server remarks in an alert that closes
 * the screen, or the failed layout with an error code: 500 for a negative status, the HTTP status
 * for a null body, or 522 for a transport failure.
 */
package app.opa.fase2.ui;

import android.util.Log;
import android.view.View;

import com.calnovik.opa.fase2.InputFtwOPAFase2;
import com.calnovik.opa.model.ResponseOPAFase2;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileCallback implements Callback<ResponseOPAFase2> {

    public final InputFtwOPAFase2 activity;

    public ProfileCallback(InputFtwOPAFase2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseOPAFase2> call, Response<ResponseOPAFase2> response) {

        ResponseOPAFase2 result = response.body();

        // Retrofit gives a null body for non-2xx replies, so this test also separates HTTP errors
        // from application-level results.
        if (result != null) {

            if (result.isStatus()) {

                // Profile values are written before the layouts switch and before loadData runs;
                // getProfile must be non-null whenever status is true, or this block throws.
                activity.fase2Prefs.putString2("nrp", result.getProfile().getNrp());
                activity.fase2Prefs.putString2("name", result.getProfile().getName());
                activity.fase2Prefs.putString2("distrik", result.getProfile().getDistrik());
                activity.fase2Prefs.putString2("posisi", result.getProfile().getPosisi());

                activity.fase2Prefs.putString2("profilePosition", result.getProfile().getProfilePosition());

                activity.fase2Prefs.putString2("listShift", result.getListShift());

                activity.failedLayout.setVisibility(View.GONE);
                activity.progressLayout.setVisibility(View.GONE);
                activity.mainLayout.setVisibility(View.VISIBLE);

                activity.loadData();

            } else {

                // Remarks must be non-null when status is false; text containing "Mohon" becomes a
                // blocking alert whose callback finishes the activity, while any other remarks are
                // reduced to the fixed code 500.
                if(result.getRemarks().contains("Mohon")) {

                    ApiContainer.showAlertDialog(activity,
                            result.getRemarks(),
                            dialog -> activity.finish());

                } else {

                    activity.failedLayout.setVisibility(View.VISIBLE);
                    activity.mainLayout.setVisibility(View.GONE);
                    activity.progressLayout.setVisibility(View.GONE);
                    ApiContainer.setErrorCode(activity,
                            500,
                            activity.failedCodeText);

                }

            }

        } else {

            activity.failedLayout.setVisibility(View.VISIBLE);
            activity.mainLayout.setVisibility(View.GONE);
            activity.progressLayout.setVisibility(View.GONE);
            // Shows the raw HTTP status, e.g. 404, as the error code.
            ApiContainer.setErrorCode(activity,
                    response.raw().code(),
                    activity.failedCodeText);

        }

    }

    @Override
    public void onFailure(Call<ResponseOPAFase2> call, Throwable throwable) {

        // String.valueOf turns a null message into "null", so the log call always gets a string.
        Log.d("FAILED", String.valueOf(throwable.getMessage()));

        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.mainLayout.setVisibility(View.GONE);
        activity.progressLayout.setVisibility(View.GONE);
        ApiContainer.setErrorCode(activity,
                522,
                activity.failedCodeText);

    }

}
