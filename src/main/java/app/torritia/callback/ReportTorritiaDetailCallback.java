/*
 * Handles the order-detail report request for ReportTorritiaOrderDetailActivity. Both outcomes
 * close the shared progress dialog and hide the activity's progress layout before anything else is
 * shown. A transport failure offers a retry dialog that calls loadOrderDetail again with the same
 * activity. A reply is shown as a list through a new TorritiaDetailAdapter, as the empty-state
 * layout, or as an info dialog with the remarks or HTTP status.
 */
package app.torritia.callback;

import android.view.View;

import com.calnovik.syvoro.activity.ReportTorritiaOrderDetailActivity;
import com.calnovik.syvoro.model.ClsListPakcdDetail;

import app.auth.account.DateFormatter;
import app.syvoro.adapter.TorritiaDetailAdapter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportTorritiaDetailCallback implements Callback<ClsListPakcdDetail> {

    public final ReportTorritiaOrderDetailActivity activity;

    public ReportTorritiaDetailCallback(ReportTorritiaOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsListPakcdDetail> call, Throwable t) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ex) {

        }

        activity.progressLayout.setVisibility(View.GONE);

        // Clicking the dialog calls loadOrderDetail with the same activity, so a retry goes
        // through the activity's own load path rather than re-sending this Call.
        ApiContainer.showLostDialog(this.activity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog something) {
                ReportTorritiaOrderDetailActivity.loadOrderDetail(activity);
            }
        });
    }

    @Override
    public void onResponse(Call<ClsListPakcdDetail> call, Response<ClsListPakcdDetail> response) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ex) {

        }

        activity.progressLayout.setVisibility(View.GONE);

        // The body is checked for null before it is read.
        if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
            // A null list and an empty list are treated alike: both show noDataLayout and leave
            // dataRecycler untouched.
            if (response.body().getData() != null && response.body().getData().size() > 0) {
                activity.dataRecycler.setVisibility(View.VISIBLE);

                // Each successful load replaces the activity's adapter with one built over the new
                // list.
                activity.adapter = new TorritiaDetailAdapter(response.body().getData());
                activity.dataRecycler.setAdapter(activity.adapter);
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.noDataLayout.setVisibility(View.VISIBLE);
            }
        } else if (response.body() != null) {
            ApiContainer.showTitledDialog(this.activity, "Info", response.body().remarks);
        } else {
            ApiContainer.showTitledDialog(this.activity, "Info", response.code() + " " + response.message());
        }
    }
}
