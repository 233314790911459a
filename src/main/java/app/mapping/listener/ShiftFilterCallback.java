/*
 * Retrofit callback that loads shift filter data into ShiftActivity. A true status stores the
 * data, builds a ShiftAdapter with the activity's current position and hands the item count to the
 * activity's no_data method. A false status shows the server remarks and the failure layout, and a
 * non-2xx status shows the failure layout alone. A transport failure shows the failure layout and
 * hides the progress layout.
 */
package app.mapping.listener;

import android.view.View;

import com.calnovik.general.jiep.mds_ocr.activity.ShiftActivity;
import com.calnovik.general.jiep.mds_ocr.model.ClsShiftFilterMappingGlLoader;

import app.mapping.adapter.ShiftAdapter;
import app.auth.account.SnackbarHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShiftFilterCallback implements Callback<ClsShiftFilterMappingGlLoader.ClsShiftFilterMappingGlLoaderR> {
    public final ShiftActivity activity;

    public ShiftFilterCallback(ShiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsShiftFilterMappingGlLoader.ClsShiftFilterMappingGlLoaderR> call, Throwable t) {
        this.activity.layoutFailed.setVisibility(View.VISIBLE);
        this.activity.layoutProgress.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsShiftFilterMappingGlLoader.ClsShiftFilterMappingGlLoaderR> call, Response<ClsShiftFilterMappingGlLoader.ClsShiftFilterMappingGlLoaderR> response) {
        if (response.isSuccessful()) {
            ClsShiftFilterMappingGlLoader.ClsShiftFilterMappingGlLoaderR shiftFilterR = response.body();
            if (shiftFilterR.isStatus()) {
                this.activity.items = shiftFilterR.getData();
                // The adapter is built even for an empty list, and no_data gets the size
                // afterwards, so the activity decides how an empty result is shown.
                this.activity.adapter = new ShiftAdapter(this.activity, this.activity.items, this.activity.position);
                this.activity.recyclerList.setAdapter(this.activity.adapter);
                this.activity.adapter.notifyDataSetChanged();
                this.activity.no_data(this.activity.items.size());
            }
            else {
                SnackbarHelper snackbarHelper = new SnackbarHelper(this.activity, shiftFilterR.getRemarks(), "merah");
                this.activity.layoutFailed.setVisibility(View.VISIBLE);
            }
        }
        else {
            this.activity.layoutFailed.setVisibility(View.VISIBLE);
        }
        // Hidden after every response branch, so the progress layout never stays up once a reply
        // arrives.
        this.activity.layoutProgress.setVisibility(View.GONE);
    }
}
