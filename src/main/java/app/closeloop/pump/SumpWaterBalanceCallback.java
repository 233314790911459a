/*
 * Handles the result of the sump water balance log request for CloseLoopLog. A successful,
 * non-empty list is sorted by date, stored as sumpLogs and bound to logList through a new
 * SumpLogAdapter. The no-data and failed outcomes show those layouts instead, and every handled
 * outcome hides the loading layout. The search icon is always shown here, while searchButton is
 * always hidden, which differs from the pump callback.
 */
package app.closeloop.pump;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnovik.ids.activity.CloseLoopLog;
import com.calnovik.onepama.table.ids.tbl_t_dewatering_log_sump_water_balance_mtbu;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.closeloop.adapter.SumpLogAdapter;

public class SumpWaterBalanceCallback implements Callback<List<tbl_t_dewatering_log_sump_water_balance_mtbu>> {
    public final CloseLoopLog activity;

    public SumpWaterBalanceCallback(CloseLoopLog activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<tbl_t_dewatering_log_sump_water_balance_mtbu>> call, Response<List<tbl_t_dewatering_log_sump_water_balance_mtbu>> response) {
        // Non-2xx responses show the failed layout. A 2xx response with a null body changes no
        // view, so the loading layout is left visible if it was showing.
        if (response.isSuccessful()) {
            // The body replaces any earlier sumpLogs list even when it is empty, and the filter
            // listeners work on this list.
            activity.sumpLogs = response.body();

            if (activity.sumpLogs != null) {
                if (activity.sumpLogs.size() > 0) {
                    // Sorts the stored list in place in ascending getTANGGAL order. The sort is
                    // stable, so equal dates keep the order the server sent.
                    Collections.sort(activity.sumpLogs, new Comparator<tbl_t_dewatering_log_sump_water_balance_mtbu>() {
                        @Override
                        public int compare(tbl_t_dewatering_log_sump_water_balance_mtbu o1, tbl_t_dewatering_log_sump_water_balance_mtbu o2) {
                            return o1.getTANGGAL().compareTo(o2.getTANGGAL());
                        }
                    });

                    // The layout manager and adapter are rebuilt on every response, so a reload
                    // discards the previous binding.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                    activity.logList.setLayoutManager(layoutManager);
                    activity.sumpLogAdapter = new SumpLogAdapter(activity, activity.sumpLogs);
                    activity.logList.setAdapter(activity.sumpLogAdapter);

                    activity.searchIcon.setVisibility(View.VISIBLE);
                    // searchButton is hidden in every sump outcome, while searchIcon stays
                    // visible.
                    activity.searchButton.setVisibility(View.GONE);
                    activity.loadingLayout.setVisibility(View.GONE);
                    activity.failedLayout.setVisibility(View.GONE);
                    activity.noDataLayout.setVisibility(View.GONE);
                    activity.logList.setVisibility(View.VISIBLE);
                } else {
                    activity.searchIcon.setVisibility(View.VISIBLE);
                    activity.searchButton.setVisibility(View.GONE);
                    activity.loadingLayout.setVisibility(View.GONE);
                    activity.failedLayout.setVisibility(View.GONE);
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                    activity.logList.setVisibility(View.GONE);
                }
            }
        } else {
            activity.searchIcon.setVisibility(View.VISIBLE);
            activity.searchButton.setVisibility(View.GONE);
            activity.loadingLayout.setVisibility(View.GONE);
            activity.failedLayout.setVisibility(View.VISIBLE);
            activity.noDataLayout.setVisibility(View.GONE);
            activity.logList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<tbl_t_dewatering_log_sump_water_balance_mtbu>> call, Throwable t) {
        // A thrown error from the call leaves the screen in the same state as a non-successful
        // HTTP response.
        t.printStackTrace();

        activity.searchIcon.setVisibility(View.VISIBLE);
        activity.searchButton.setVisibility(View.GONE);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.noDataLayout.setVisibility(View.GONE);
        activity.logList.setVisibility(View.GONE);
    }
}
