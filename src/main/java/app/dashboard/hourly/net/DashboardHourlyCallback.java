/*
 * Handles the Retrofit result of an hourly dashboard request by writing directly into the public
 * views and fields of the DashboardHourly activity it holds. A failure or a non-success status
 * shows the failed-connection view. A successful body fills the total text and swaps in a new
 * DashboardHourlyAdapter, or shows the no-data view when the list is empty. Every path ends by
 * hiding the progress view and stopping the refresh spinner, so the caller can show both before
 * the request and rely on this callback to clear them.
 */
package app.dashboard.hourly.net;

import android.util.Log;
import android.view.View;

import app.dashboard.lux.adapter.DashboardHourlyAdapter;
import com.calnovik.general.mtbu.lux.activity.DashboardHourly;
import com.calnovik.general.mtbu.lux.model.ClsDashboardHourly;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardHourlyCallback implements Callback<List<ClsDashboardHourly>> {
    public final DashboardHourly activity;

    public DashboardHourlyCallback(DashboardHourly dashboardHourly) {
        this.activity = dashboardHourly;
    }

    @Override
    public void onFailure(Call<List<ClsDashboardHourly>> call, Throwable throwable) {
        activity.failedConnectView.setVisibility(View.VISIBLE);
        activity.progressView.setVisibility(View.GONE);
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResponse(Call<List<ClsDashboardHourly>> call, Response<List<ClsDashboardHourly>> response) {
        if(response.isSuccessful()){
            try {
                List<ClsDashboardHourly> ovg = response.body();

                List<ClsDashboardHourly> data = new ArrayList<>();

                // The pattern keeps at most two fraction digits and drops trailing zeros, e.g.
                // 87.456 shows as 87.46 and 90.0 as 90.
                DecimalFormat format = new DecimalFormat("#.##");

                if (ovg.size() > 0) {
                    // Only the first row's ach_total is read as the overall total; a value
                    // Double.valueOf cannot convert throws into the catch below before the list is
                    // replaced.
                    Double score = Double.valueOf(ovg.get(0).getAch_total());
                    activity.totalOvgText.setText(format.format(score));
                    activity.totalLayout.setVisibility(View.VISIBLE);
                }

                if (ovg.size() > 0){
                    if (ovg.size() > 0){
                        // A fresh adapter is built on each response instead of updating the old
                        // one, and it gets the activity's selectedValue; the listener is an empty
                        // anonymous class because OnHourlyListener declares no methods.
                        activity.adapter = new DashboardHourlyAdapter(activity, ovg, activity.selectedValue, new DashboardHourlyAdapter.OnHourlyListener() {});
                        activity.adapter.notifyDataSetChanged();

                        activity.recyclerView.setAdapter(activity.adapter);
                        activity.recyclerView.setVisibility(View.VISIBLE);
                    }else{
                        activity.noDataView.setVisibility(View.VISIBLE);
                        activity.allowanceLayout.setVisibility(View.GONE);
                        activity.recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // An empty body shows no-data and hides the previous list and total.
                    activity.noDataView.setVisibility(View.VISIBLE);
                    activity.recyclerView.setVisibility(View.GONE);
                    activity.totalLayout.setVisibility(View.GONE);
                }
                activity.failedConnectView.setVisibility(View.GONE);
                activity.progressView.setVisibility(View.GONE);
                activity.refreshLayout.setRefreshing(false);
            } catch (Exception e) {
                // Any exception, including a null body failing at ovg.size(), is only logged; the
                // indicators are still cleared, but failedConnectView and the list are left as
                // they were.
                Log.e("PENYEBAB: ", String.valueOf(e.getMessage()));
                activity.progressView.setVisibility(View.GONE);
                activity.refreshLayout.setRefreshing(false);
            }
        }
        else {
            activity.failedConnectView.setVisibility(View.VISIBLE);
            activity.progressView.setVisibility(View.GONE);
            activity.refreshLayout.setRefreshing(false);
        }
    }
}
