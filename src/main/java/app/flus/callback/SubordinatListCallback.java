/*
 * Retrofit callback for the subordinate list request. After closing the shared ApiContainer
 * loading dialog, it passes the list from a status-true body to
 * InputCoachingSafetyActivity.showUserPopup under a fixed title. A status-false body, an HTTP
 * error and a transport failure all show the same fixed snackbar text.
 */
package app.flus.callback;

import com.calnovik.general.jiep.flus.activity.InputCoachingSafetyActivity;
import com.calnovik.general.jiep.flus.model.ClsListSubordinat;

import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubordinatListCallback implements Callback<ClsListSubordinat> {
    public final InputCoachingSafetyActivity activity;

    public SubordinatListCallback(InputCoachingSafetyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsListSubordinat> call, Response<ClsListSubordinat> response) {

        // Any exception thrown while dismissing the shared loading dialog is ignored, so the
        // response is still handled.
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception e) {
        }

        if (response.isSuccessful()) {
            ClsListSubordinat datum = response.body();
            if (datum.isStatus()) {
                List<ClsListSubordinat.Datum> list = datum.getData();
                // The data list goes to the static showUserPopup as received; this callback does
                // no filtering of its own.
                InputCoachingSafetyActivity.showUserPopup(activity, "List Subordinat", list);
            } else {
                new SnackbarHelper(activity, "Gagal mendapatkan data", "merah");
            }
        } else {
            new SnackbarHelper(activity, "Gagal mendapatkan data", "merah");
        }
    }

    @Override
    public void onFailure(Call<ClsListSubordinat> call, Throwable t) {
        // The dialog is dismissed the same way on failure, so the loading indicator closes whether
        // or not the request completed.
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception e) {

        }

        new SnackbarHelper(activity, "Gagal mendapatkan data", "merah");
    }
}
