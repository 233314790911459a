/*
 * Retrofit callback that displays the ReportTakeupNoDriver activity's report list once the server
 * answers, switching among the activity's progress, list, empty and connection-failed layouts. A
 * non-empty list is shown in reportList through a CreateQrCellAdapter, and an empty one reveals
 * relaxLayout. A non-success status or a failed call reveals failedConnectLayout. progressLayout
 * is hidden in every outcome.
 */
package app.elvavik.callback;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zaldano.ui.CreateQrCellAdapter;
import app.text.ViewUtils;
import com.calnovik.general.adro.elvavik.activity.ReportTakeupNoDriver;
import com.calnovik.general.adro.elvavik.model.ClsReportTakeupNoDriver;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoDriverListCallback implements Callback<List<ClsReportTakeupNoDriver>> {

    public final ReportTakeupNoDriver activity;

    public NoDriverListCallback(ReportTakeupNoDriver bd) {
        this.activity = bd;
    }

    @Override
    public void onResponse(Call<List<ClsReportTakeupNoDriver>> call, Response<List<ClsReportTakeupNoDriver>> response) {
        if(response.isSuccessful()){
            final List<ClsReportTakeupNoDriver> items = response.body();
            if (items.size() > 0) {
                // Builds a vertical, non-reversed layout manager for reportList; the adapter is
                // then created from the activity and the response list.
                final LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(activity.reportList, true, LinearLayoutManager.VERTICAL, false);
                activity.reportList.setLayoutManager(layoutManager);
                final RecyclerView.Adapter adapter = new CreateQrCellAdapter(activity, items);
                activity.reportList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                activity.progressLayout.setVisibility(View.GONE);
                activity.masterLayout.setVisibility(View.VISIBLE);

                activity.progressLayout.setVisibility(View.GONE);
                activity.masterLayout.setVisibility(View.VISIBLE);

            }else{
                // empty
                activity.relaxLayout.setVisibility(View.VISIBLE);
                // For an empty list the list container is hidden as well, so rows from an earlier
                // load do not stay on screen under the empty-state layout.
                activity.progressLayout.setVisibility(View.GONE);
                activity.masterLayout.setVisibility(View.GONE);
            }

        }else{
            // failed
            activity.progressLayout.setVisibility(View.GONE);
            // A non-success status and a network failure end in the same state: reportList is
            // hidden, while masterLayout and relaxLayout keep their current visibility.
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.reportList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsReportTakeupNoDriver>> call, Throwable t) {
        // failed
        activity.progressLayout.setVisibility(View.GONE);
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.reportList.setVisibility(View.GONE);
    }
}
