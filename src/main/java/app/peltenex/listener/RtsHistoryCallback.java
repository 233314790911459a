/*
 * Shows the alert cluster history on PeltenexAlertRtsHistory from a server reply. A successful,
 * non-empty reply is stored on the activity and shown through a new AlertKlasterAdapter built with
 * the activity's date text; the progress and empty views are hidden. An empty reply shows the
 * empty view and hides the content and the list. An unsuccessful reply, an exception or a network
 * failure shows the failed view.
 */
package app.peltenex.listener;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.view.View;

import com.calnovik.general.mtbu.peltenex.activity.PeltenexAlertRtsHistory;
import com.calnovik.general.mtbu.peltenex.model.ClsRtsAlertKlasterHistory;

import app.peltenex.list.AlertKlasterAdapter;

import java.util.List;

public class RtsHistoryCallback implements Callback<List<ClsRtsAlertKlasterHistory>> {

    public final PeltenexAlertRtsHistory activity;

    public RtsHistoryCallback(PeltenexAlertRtsHistory activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsRtsAlertKlasterHistory>> call, Response<List<ClsRtsAlertKlasterHistory>> response) {
        if (response.isSuccessful()) {

            try{
                // The reply list is stored on the activity itself, and the adapter below receives
                // that same reference.
                activity.historyItems = response.body();
                if (activity.historyItems.size() > 0) {
                    // The AlertKlasterCallback passed in is an anonymous instance that overrides
                    // nothing.
                    activity.adapter = new AlertKlasterAdapter(activity, activity.historyItems, activity.dateText, new AlertKlasterAdapter.AlertKlasterCallback() {
                    });
                    activity.adapter.notifyDataSetChanged();
                    activity.list.setAdapter(activity.adapter);
                    activity.list.setVisibility(View.VISIBLE);
                    activity.progressLayout.setVisibility(View.GONE);
                    activity.emptyLayout.setVisibility(View.GONE);
                } else {
                    activity.emptyLayout.setVisibility(View.VISIBLE);
                    activity.contentLayout.setVisibility(View.GONE);
                    activity.list.setVisibility(View.GONE);
                }
            }catch (Exception e) {
                // A null body throws at size() and lands here. This branch only shows the failed
                // view and leaves the progress view in whatever state it was.
                activity.failedLayout.setVisibility(View.VISIBLE);
            }
        } else {
            activity.failedLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsRtsAlertKlasterHistory>> call, Throwable t) {
        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
        // In this class, only the failure path stops the pull-to-refresh indicator.
        activity.refreshLayout.setRefreshing(false);
    }
}
