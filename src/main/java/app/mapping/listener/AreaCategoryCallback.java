/*
 * Handles the reply to the area category request for AreaCategoryList. With an HTTP success and
 * status true, the categories are stored on the activity and shown through a new CategoryAdapter,
 * and their count is passed to no_data. When status is false, the remarks appear in a "merah"
 * snackbar and the failed layout is shown. A non-2xx response or a call failure shows only the
 * failed layout.
 */
package app.mapping.listener;

import android.view.View;

import com.calnovik.general.jiep.mds_ocr.activity.AreaCategoryList;
import com.calnovik.general.jiep.mds_ocr.model.ClsAreaCategory;

import app.auth.account.SnackbarHelper;
import app.mapping.adapter.CategoryAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AreaCategoryCallback implements Callback<ClsAreaCategory.ClsAreaCategoryR> {
    public final AreaCategoryList activity;

    public AreaCategoryCallback(AreaCategoryList activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsAreaCategory.ClsAreaCategoryR> call, Response<ClsAreaCategory.ClsAreaCategoryR> response) {
        if (response.isSuccessful()) {
            ClsAreaCategory.ClsAreaCategoryR result = response.body();
            if (result.isStatus()){
                activity.categories = result.getData();
                activity.adapter = new CategoryAdapter(activity, activity.categories);
                activity.recyclerView.setAdapter(activity.adapter);
                activity.adapter.notifyDataSetChanged();
                activity.no_data(activity.categories.size());
            } else {
                new SnackbarHelper(activity, result.getRemarks(),"merah");
                activity.failedLayout.setVisibility(View.VISIBLE);
            }
        } else {
            activity.failedLayout.setVisibility(View.VISIBLE);
        }
        // Runs after every onResponse branch, and onFailure does the same, so the loading
        // indicator does not stay visible once the call ends.
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ClsAreaCategory.ClsAreaCategoryR> call, Throwable t) {
        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }
}
