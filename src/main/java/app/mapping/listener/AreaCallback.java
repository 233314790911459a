/*
 * Handles the reply to the area list request for AreaList. On a successful response whose body has
 * status true, it stores the areas on the activity, attaches a new AreaAdapter and passes the
 * count to no_data. Status false shows the server's remarks in a "merah" snackbar and reveals the
 * failed layout. An HTTP error or a network failure shows the failed layout alone.
 */
package app.mapping.listener;

import android.view.View;

import com.calnovik.general.jiep.mds_ocr.activity.AreaList;
import com.calnovik.general.jiep.mds_ocr.model.ClsArea;

import app.auth.account.SnackbarHelper;
import app.mapping.adapter.AreaAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AreaCallback implements Callback<ClsArea.ClsAreaR> {
    public final AreaList activity;

    public AreaCallback(AreaList activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsArea.ClsAreaR> call, Response<ClsArea.ClsAreaR> response) {
        if (response.isSuccessful()) {
            ClsArea.ClsAreaR result = response.body();
            if (result.isStatus()){
                activity.areas = result.getData();
                activity.adapter = new AreaAdapter(activity, activity.areas);
                activity.recyclerView.setAdapter(activity.adapter);
                activity.adapter.notifyDataSetChanged();
                activity.no_data(activity.areas.size());
            } else {
                new SnackbarHelper(activity, result.getRemarks(),"merah");
                activity.failedLayout.setVisibility(View.VISIBLE);
            }
        } else {
            activity.failedLayout.setVisibility(View.VISIBLE);
        }
        // This sits after all the branches so the progress layout is hidden whatever the outcome;
        // onFailure hides it too.
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ClsArea.ClsAreaR> call, Throwable t) {
        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }
}
