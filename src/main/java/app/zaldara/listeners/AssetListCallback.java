/*
 * Handles each page of the sparepart asset list for BreakdownDetailSparepartActivity and writes
 * straight into that activity's public fields. Both callbacks clear the activity's loading flag
 * first, whatever the outcome. A usable body with a true status and data sets endOfData from the
 * page's last-page flag and appends the items to the adapter. A body without data, or with a false
 * status, swaps the list for the no-data layout. A non-successful response, a null body or a
 * transport failure shows the dialog from ApiContainer.showLostDialog, and confirming it finishes
 * the activity.
 */
package app.zaldara.listeners;

import android.view.View;

import com.calnovik.general.jiep.zaldara.activity.BreakdownDetailSparepartActivity;
import com.calnovik.general.jiep.transport.model.ClsReturnAssetList;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import lombok.RequiredArgsConstructor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RequiredArgsConstructor
public class AssetListCallback implements Callback<ClsReturnAssetList> {
    public final BreakdownDetailSparepartActivity activity;

    @Override
    public void onResponse(Call<ClsReturnAssetList> call, Response<ClsReturnAssetList> response) {
        ClsReturnAssetList assetList = response.body();
        // Cleared before any branch, so the flag is reset even when the body is null or the status
        // is false.
        activity.loading = false;

        if (response.isSuccessful() && assetList != null) {
            // Any usable body ends the progress state and shows the list by default; the branches
            // below switch to the no-data layout when there is nothing to add.
            activity.progressLayout.setVisibility(View.GONE);
            activity.sparepartList.setVisibility(View.VISIBLE);
            activity.noDataLayout.setVisibility(View.GONE);
            if (assetList.isStatus()) {
                if (assetList.getListData() != null) {
                    // The items are appended with addAll rather than replacing the adapter's
                    // contents, so earlier pages stay on screen.
                    activity.endOfData = assetList.isLastPage();
                    activity.sparepartAdapter.addAll(assetList.getListData());
                } else {
                    activity.sparepartList.setVisibility(View.GONE);
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                }
            } else {
                activity.sparepartList.setVisibility(View.GONE);
                activity.noDataLayout.setVisibility(View.VISIBLE);
                // A false status shows the remarks and finishes the screen once they are confirmed.
                ApiContainer.showErrorDialog(activity, assetList.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismiss();
                        activity.finish();
                    }
                });
            }
        } else {
            // Non-successful HTTP codes and a null body both land here; the views only change in
            // the dialog's click handler, just before the activity finishes.
            ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    activity.progressLayout.setVisibility(View.GONE);
                    activity.sparepartList.setVisibility(View.GONE);
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                    activity.finish();
                }
            });
        }
    }

    @Override
    public void onFailure(Call<ClsReturnAssetList> call, Throwable t) {
        // Same handling as the failed-response branch above, here for transport errors.
        activity.loading = false;
        ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                activity.progressLayout.setVisibility(View.GONE);
                activity.sparepartList.setVisibility(View.GONE);
                activity.noDataLayout.setVisibility(View.VISIBLE);
                activity.finish();
            }
        });
    }
}
