/*
 * Handles the breakdown list response by updating the public views of RgdBreakdown. When the
 * response has a non-empty body, it creates a BreakdownAdapter over that body and shows the list.
 * An empty body shows the no-data layout. A network failure, a non-2xx status or an exception
 * while handling the body shows the failed-connection layout. The progress layout is hidden on
 * every path, so the screen is expected to show it before making the request.
 */
package h.x.w.l1.rgd.callback;

import android.view.View;

import com.calnovik.onepama.indo.rgd.activity.RgdBreakdown;
import com.calnovik.onepama.indo.rgd.model.ClsBreakdown;

import h.x.w.l1.rgd.adapter.BreakdownAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BreakdownCallback implements Callback<List<ClsBreakdown>> {

    public final RgdBreakdown activity;

    public BreakdownCallback(RgdBreakdown activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsBreakdown>> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsBreakdown>> call, Response<List<ClsBreakdown>> response) {
        // isSuccessful is true only for 2xx status codes; any other status goes straight to the
        // failed-connection layout without reading the body.
        if (response.isSuccessful()) {
            try {
                List<ClsBreakdown> breakdowns = response.body();
                List<ClsBreakdown> breakdownList = new ArrayList<>();
                // A null body throws here and is handled by the catch below, which shows the
                // failed-connection layout.
                if (breakdowns.size() > 0) {
                    if (breakdowns.size() > 0) {
                        // Each successful response replaces the activity's adapter with one that
                        // holds the response list itself.
                        activity.adapter = new BreakdownAdapter(activity, breakdowns);
                        activity.unitList.setAdapter(activity.adapter);
                        activity.adapter.notifyDataSetChanged();
                        activity.unitList.setVisibility(View.VISIBLE);
                    } else {
                        activity.noDataLayout.setVisibility(View.VISIBLE);
                        activity.unitList.setVisibility(View.GONE);
                    }
                } else {
                    // On an empty result only the no-data layout changes; the list keeps whatever
                    // visibility it had before.
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                }
                // The failed-connection layout is hidden here so that a successful retry clears an
                // earlier failure.
                activity.failedConnectLayout.setVisibility(View.GONE);
                activity.progressLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
                activity.progressLayout.setVisibility(View.GONE);
            }
        } else {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        }
    }

}
