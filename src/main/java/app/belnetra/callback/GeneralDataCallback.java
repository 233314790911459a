/*
 * Loads the general data for BelneTraImmActivity and stores it on the activity. On a successful
 * response, the body goes into activity.generalData and its GL list into activity.glDataList, and
 * then the main layout is shown. A failed call or a response without a success status hides the
 * progress and main layouts and shows the failed-connection layout.
 */
package app.belnetra.callback;

import android.view.View;

import androidx.annotation.NonNull;

import com.calnovik.belnetra.activity.BelneTraImmActivity;
import com.calnovik.belnetra.model.ClsGetDataUmum;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeneralDataCallback implements Callback<ClsGetDataUmum> {
    public final BelneTraImmActivity activity;

    public GeneralDataCallback(BelneTraImmActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Call<ClsGetDataUmum> call, @NonNull Throwable t) {
        activity.failledConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
        activity.masterLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(@NonNull Call<ClsGetDataUmum> call, @NonNull Response<ClsGetDataUmum> response) {
        if (response.isSuccessful()) {
            activity.generalData = response.body();
            // glDataList is read from the generalData just stored, so this line must run after the
            // one above it.
            activity.glDataList = activity.generalData.getList_gl();
            // The main layout is shown only after both fields are set.
            activity.progressLayout.setVisibility(View.GONE);
            activity.masterLayout.setVisibility(View.VISIBLE);
        } else{
            activity.failledConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
            activity.masterLayout.setVisibility(View.GONE);
        }
    }
}
