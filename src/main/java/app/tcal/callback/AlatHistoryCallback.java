/*
 * Fills a TcalHistoryAlat screen from a Retrofit list of ClsTcalHistory records. A successful
 * reply with items shows the item count, today's date split into three labels, and a
 * HistoryListAdapter over the list. An empty list shows the no-data layout instead. Every outcome
 * hides the progress layout and stops the pull-to-refresh spinner, and an unsuccessful reply or a
 * failed call also shows the failed-connection layout.
 */
package app.tcal.callback;

import android.net.ParseException;
import android.view.View;

import app.tcal.adapter.HistoryListAdapter;
import com.calnovik.general.mtbu.tcal.activity.TcalHistoryAlat;
import com.calnovik.general.mtbu.tcal.model.ClsTcalHistory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlatHistoryCallback implements Callback<List<ClsTcalHistory>> {
    public final TcalHistoryAlat activity;

    public AlatHistoryCallback(TcalHistoryAlat activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsTcalHistory>> call, Response<List<ClsTcalHistory>> response) {
        if(response.isSuccessful()){
            List<ClsTcalHistory> result = response.body();
            if(result.size()>0){
                if (result.size() > 0) {
                    activity.countView.setText(String.valueOf(result.size()));
                    // The header shows the current device date, not a date taken from the records.
                    // With Locale.US, pattern "d" gives the day of month without a leading zero,
                    // "EEEE" the full English weekday name, and "MMMM yyyy" the full month name
                    // and four-digit year.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d", Locale.US);
                    SimpleDateFormat simpleDay = new SimpleDateFormat("EEEE", Locale.US);
                    SimpleDateFormat simpleMonth = new SimpleDateFormat("MMMM yyyy", Locale.US);
                    try {
                        Date date = new Date();
                        String datePart = simpleDateFormat.format(date);
                        activity.dateView.setText(datePart);
                        String dayPart = simpleDay.format(date);
                        activity.dayView.setText(dayPart);
                        String monthPart = simpleMonth.format(date);
                        activity.monthView.setText(monthPart);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    activity.historyRecycler.setVisibility(View.VISIBLE);
                    // The adapter gets an empty click listener, so tapping a history item does
                    // nothing from here.
                    HistoryListAdapter historyListAdapter = new HistoryListAdapter(result, new HistoryListAdapter.HistoryListClickListener() {});
                    activity.historyRecycler.setAdapter(historyListAdapter);
                    activity.historyView.setVisibility(View.VISIBLE);
                    activity.contentLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                }
            }else{
                activity.noDataLayout.setVisibility(View.VISIBLE);
            }
            // Runs for both the data and the no-data case, so the loading state ends either way
            // once a successful reply is read.
            activity.progressLayout.setVisibility(View.GONE);
            activity.refreshLayout.setRefreshing(false);
        }else{
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
            activity.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onFailure(Call<List<ClsTcalHistory>> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
        activity.refreshLayout.setRefreshing(false);
    }
}
