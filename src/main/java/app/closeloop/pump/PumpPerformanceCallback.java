/*
 * Handles the result of the pump performance log request for CloseLoopLog. A successful, non-empty
 * list is sorted by date, stored on the activity and bound to logList through a new
 * PumpLogAdapter. The no-data and failed outcomes switch the screen to those layouts instead, and
 * every handled outcome hides the loading layout. The stored pumpLogs list is the same object that
 * the sort-dialog listeners later filter or show again.
 */
package app.closeloop.pump;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnovik.ids.activity.CloseLoopLog;
import com.calnovik.onepama.table.ids.tbl_t_dewatering_log_pump_performance_mtbu;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.closeloop.adapter.PumpLogAdapter;

public class PumpPerformanceCallback implements Callback<List<tbl_t_dewatering_log_pump_performance_mtbu>> {
    public final CloseLoopLog activity;

    public PumpPerformanceCallback(CloseLoopLog activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<tbl_t_dewatering_log_pump_performance_mtbu>> call, Response<List<tbl_t_dewatering_log_pump_performance_mtbu>> response) {
        // A non-2xx response goes to the else branch and shows the failed layout. A null body on a
        // 2xx response changes no view, so the loading layout stays as it was.
        if (response.isSuccessful()) {
            // The body is kept on the activity even when it is empty, and it replaces any earlier
            // list.
            activity.pumpLogs = response.body();

            if (activity.pumpLogs != null) {
                if (activity.pumpLogs.size() > 0) {
                    // Sorts in place by getTANGGAL in ascending natural order, so the adapter and
                    // later filters see the lowest value first. Collections.sort is stable, so
                    // entries with equal values keep the order the server sent.
                    Collections.sort(activity.pumpLogs, new Comparator<tbl_t_dewatering_log_pump_performance_mtbu>() {
                        @Override
                        public int compare(tbl_t_dewatering_log_pump_performance_mtbu o1, tbl_t_dewatering_log_pump_performance_mtbu o2) {
                            return o1.getTANGGAL().compareTo(o2.getTANGGAL());
                        }
                    });

                    // Each response gets a new layout manager and adapter; the old adapter is not
                    // updated.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                    activity.logList.setLayoutManager(layoutManager);
                    activity.pumpLogAdapter = new PumpLogAdapter(activity, activity.pumpLogs);
                    activity.logList.setAdapter(activity.pumpLogAdapter);

                    // For the pump log the search button stays visible in every outcome, while the
                    // sump callback hides it.
                    activity.searchIcon.setVisibility(View.VISIBLE);
                    activity.searchButton.setVisibility(View.VISIBLE);
                    activity.loadingLayout.setVisibility(View.GONE);
                    activity.failedLayout.setVisibility(View.GONE);
                    activity.noDataLayout.setVisibility(View.GONE);
                    activity.logList.setVisibility(View.VISIBLE);
                } else {
                    activity.searchIcon.setVisibility(View.VISIBLE);
                    activity.searchButton.setVisibility(View.VISIBLE);
                    activity.loadingLayout.setVisibility(View.GONE);
                    activity.failedLayout.setVisibility(View.GONE);
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                    activity.logList.setVisibility(View.GONE);
                }
            }
        } else {
            activity.searchIcon.setVisibility(View.VISIBLE);
            activity.searchButton.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
            activity.failedLayout.setVisibility(View.VISIBLE);
            activity.noDataLayout.setVisibility(View.GONE);
            activity.logList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<tbl_t_dewatering_log_pump_performance_mtbu>> call, Throwable t) {
        // Network and conversion errors end here and get the same view state as a non-successful
        // HTTP response.
        t.printStackTrace();

        activity.searchIcon.setVisibility(View.VISIBLE);
        activity.searchButton.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.noDataLayout.setVisibility(View.GONE);
        activity.logList.setVisibility(View.GONE);
    }
}
