/*
 * Completes the submission of a new breakdown from NewBreakdownActivity. A successful call with a
 * true status shows the server remarks and clears the location and unit inputs. A false status, an
 * HTTP error or a transport failure shows the saved-offline dialog and stores the posted payload
 * through saveOfflineBreakdown. Every path dismisses the progress dialog passed in with the
 * callback.
 */
package app.zaldara.listeners;

import android.app.ProgressDialog;
import android.util.Log;

import com.calnovik.general.jiep.zaldara.activity.NewBreakdownActivity;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraPostAssignOffice;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnValue;

import lombok.RequiredArgsConstructor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RequiredArgsConstructor
public class BreakdownSubmitCallback implements Callback<ClsZaldaraReturnValue> {
    public final NewBreakdownActivity activity;
    public final ProgressDialog dialog;
    /**
     * The payload that was posted, kept so the same data can be saved offline when the submission
     * does not go through.
     */
    public final ClsZaldaraPostAssignOffice office;

    @Override
    public void onResponse(Call<ClsZaldaraReturnValue> call, Response<ClsZaldaraReturnValue> response) {
        if (response.isSuccessful()) {
            ClsZaldaraReturnValue result = response.body();
            Log.d("guwesubmit", result.toString());
            if (result.isStatus()) {
                NewBreakdownActivity.showInfoDialog(activity, result.getRemarks());
                activity.locationInput.getText().clear();
                activity.unitInput.getText().clear();
                dialog.dismiss();
            } else {
                NewBreakdownActivity.showSavedOfflineDialog(activity, result.getRemarks());
                dialog.dismiss();
                // A false status counts as not delivered, so the payload is kept offline just as
                // it is for a network error.
                NewBreakdownActivity.saveOfflineBreakdown(activity, office);
            }
        } else {
            // The message is built from the code and reason, e.g. a 500 response with message
            // Internal Server Error gives HTTP 500 Internal Server Error.
            NewBreakdownActivity.showSavedOfflineDialog(activity, "HTTP " + response.code() + " " + response.message());
            NewBreakdownActivity.saveOfflineBreakdown(activity, office);
            dialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ClsZaldaraReturnValue> call, Throwable t) {
        t.printStackTrace();
        NewBreakdownActivity.showSavedOfflineDialog(activity, "Gagal menghubungkan jaringan, periksa koneksi internet anda.");
        NewBreakdownActivity.saveOfflineBreakdown(activity, office);
        dialog.dismiss();
    }
}
