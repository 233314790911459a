/*
 * Handles one page of the deletion-request list for RequestDeleteLspActivity. It clears the
 * activity's loading flag so another page can be requested. Each received page is appended to the
 * adapter's list, and allLoaded records whether the last page was reached. A false status or a
 * null list switches to the no-data view. A false status, an HTTP error, an empty body or a
 * network failure also close the activity.
 */
package app.assessment.callbacks;

import android.view.View;

import app.lsp.adapter.DeleteLspListAdapter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import com.calnovik.ocel_lsp.activity.RequestDeleteLspActivity;
import com.calnovik.ocel_lsp.model.ClsDeleteLsp;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class DeleteLspListCallback implements Callback<ClsDeleteLsp> {
    public final RequestDeleteLspActivity activity;

    public DeleteLspListCallback(RequestDeleteLspActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsDeleteLsp> call, Throwable t) {
        // The flag is cleared before the dialog, so it does not stay set while the user has yet to
        // tap.
        activity.loading = false;
        ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                activity.progressLayout.setVisibility(View.GONE);
                activity.dataRecycler.setVisibility(View.GONE);
                activity.noDataLayout.setVisibility(View.VISIBLE);
                activity.finish();
            }
        });
    }

    @Override
    public void onResponse(Call<ClsDeleteLsp> call, Response<ClsDeleteLsp> response) {
        ClsDeleteLsp clsDeleteLsp = response.body();
        activity.loading = false;

        // A successful HTTP code with no body is treated like a network failure and falls to the
        // lost-connection dialog below.
        if (response.isSuccessful() && clsDeleteLsp != null) {
            activity.progressLayout.setVisibility(View.GONE);
            activity.dataRecycler.setVisibility(View.VISIBLE);
            activity.noDataLayout.setVisibility(View.GONE);

            if (clsDeleteLsp.isStatus()) {
                if (clsDeleteLsp.getListData() != null) {
                    // allLoaded comes straight from the server's last-page flag on each page
                    // received.
                    activity.allLoaded = clsDeleteLsp.isLastPage();
                    DeleteLspListAdapter adapter = activity.adapter;
                    List<ClsDeleteLsp.ListData> listData = clsDeleteLsp.getListData();
                    // Pages are appended rather than replacing the list, so they accumulate across
                    // calls. Nothing in this callback clears the list.
                    adapter.dataList.addAll(listData);
                    adapter.notifyDataSetChanged();
                } else {
                    // A true status with a null list shows the no-data view but leaves allLoaded
                    // unchanged.
                    activity.dataRecycler.setVisibility(View.GONE);
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                }
            } else {
                activity.dataRecycler.setVisibility(View.GONE);
                activity.noDataLayout.setVisibility(View.VISIBLE);
                ApiContainer.showErrorDialog(activity, clsDeleteLsp.getRemarks());
                // finish is called right after the error dialog is shown, without waiting for a
                // tap.
                activity.finish();
            }
        } else {
            ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    activity.progressLayout.setVisibility(View.GONE);
                    activity.dataRecycler.setVisibility(View.GONE);
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                    activity.finish();
                }
            });
        }
    }
}
