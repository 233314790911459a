/*
 * Retrofit callback that shows ClsReportTakeupBd records on a ReportTakeupBd screen. A successful
 * non-empty response installs a vertical layout manager and a new ReportTakeupBdAdapter, then
 * reveals the master layout. An empty list shows the relax layout. An error status or a failed
 * call shows the failed-connect layout and hides the list. Every path hides the progress layout.
 */
package app.elvavik.callback;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.zaldano.ui.ReportTakeupBdAdapter;
import app.text.ViewUtils;
import com.calnovik.general.adro.elvavik.activity.ReportTakeupBd;
import com.calnovik.general.adro.elvavik.model.ClsReportTakeupBd;

import java.util.List;

public class ReportTakeupBdCallback implements retrofit2.Callback<List<ClsReportTakeupBd>>{
    public final ReportTakeupBd activity;

    public ReportTakeupBdCallback(ReportTakeupBd activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<List<ClsReportTakeupBd>> call, retrofit2.Response<List<ClsReportTakeupBd>> response) {
        if (response.isSuccessful()){
            List<ClsReportTakeupBd> result = response.body();
            if (result.size()>0) {
                // The helper gets the recycler view with true, vertical and false. The adapter
                // gets the activity as its context and the result as its data, and it replaces any
                // adapter set by an earlier response.
                LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(activity.recyclerView,true, LinearLayoutManager.VERTICAL,false);
                activity.recyclerView.setLayoutManager(linearLayoutManager);
                ReportTakeupBdAdapter takeupBdAdapter = new ReportTakeupBdAdapter(activity,result);
                activity.recyclerView.setAdapter(takeupBdAdapter);
                takeupBdAdapter.notifyDataSetChanged();
                activity.progressLayout.setVisibility(View.GONE);
                activity.masterLayout.setVisibility(View.VISIBLE);
                activity.progressLayout.setVisibility(View.GONE);
                activity.masterLayout.setVisibility(View.VISIBLE);
            }else {
                // Zero records is treated as a normal outcome, so the relax layout appears rather
                // than the failed-connect one.
                activity.relaxLayout.setVisibility(View.VISIBLE);
                activity.progressLayout.setVisibility(View.GONE);
                activity.masterLayout.setVisibility(View.GONE);
            }
        } else {
            // Same handling as onFailure, so a rejected request and a lost connection look
            // identical on screen.
            activity.progressLayout.setVisibility(View.GONE);
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<List<ClsReportTakeupBd>> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.recyclerView.setVisibility(View.GONE);
    }
}
