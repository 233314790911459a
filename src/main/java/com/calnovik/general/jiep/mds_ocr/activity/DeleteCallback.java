/*
 * Handles the server's reply to a loader delete sent by DetailMappingGlLoaderNew.deleteLoader,
 * holding the activity and loader so a retry can resend the same request. A transport failure or a
 * non-2xx reply opens a retry dialog whose listener calls deleteLoader again. A successful reply
 * shows the server's remarks and, only when its status is true, drops the matching entry from the
 * activity's list and redraws it.
 */
package com.calnovik.general.jiep.mds_ocr.activity;

import com.calnovik.general.jiep.mds_ocr.model.ClsListMappingGlLoaderNew;
import com.calnovik.general.jiep.mds_ocr.model.ClsResponseGlLoader;

import app.util.ApiContainer;
import app.auth.account.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteCallback implements Callback<ClsResponseGlLoader> {
    public final DetailMappingGlLoaderNew activity;
    public final ClsListMappingGlLoaderNew loader;

    public DeleteCallback(DetailMappingGlLoaderNew activity, ClsListMappingGlLoaderNew loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onFailure(Call<ClsResponseGlLoader> call, Throwable t) {
        // Exceptions from dismissing the shared progress dialog are swallowed so the retry dialog
        // still opens.
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception e) {
        }
        ApiContainer.showRetryDialog(activity, new DeleteRetryClickListenerAlt(this));
    }

    @Override
    public void onResponse(Call<ClsResponseGlLoader> call, Response<ClsResponseGlLoader> response) {
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception e) {
        }

        if (response.isSuccessful()) {
            ClsResponseGlLoader resp = response.body();
            // The server's remarks are shown either way (red when the delete was rejected); the
            // local removal below runs only when the status is true.
            if (resp.isStatus()) {
                new SnackbarHelper(activity,
                        resp.getRemarks(), "hijau");
            } else {
                new SnackbarHelper(activity,
                        resp.getRemarks(), "merah");
                return;
            }

            // Drop the local entry with the same loader code
            ClsListMappingGlLoaderNew data = null;

            // Entries are matched by cn_loader value, not object identity, and the first match
            // wins. Removing from activity.loaders also changes what the adapter shows, because
            // GetData gives both the same list.
            for (ClsListMappingGlLoaderNew dat : activity.loaders) {
                if (dat.getCn_loader().equals(loader.getCn_loader())) {
                    data = dat;
                    break;
                }
            }
            activity.loaders.remove(data);
            activity.adapter.notifyDataSetChanged();
            // Switches to the empty view once the last loader is removed.
            activity.refreshListVisibility();
        } else {
            ApiContainer.showRetryDialog(activity, new DeleteRetryClickListener(this));
        }
    }
}
