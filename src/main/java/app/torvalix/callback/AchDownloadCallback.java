/*
 * Retrofit callback that fills the achievement screen of VhmsAchDownloadEgi from a list of daily
 * records, reading only the first element. On success it stores the list in the activity's
 * achList, draws the pie chart and fills the count, date, time and percentage texts, then shows
 * the content layout. A failed call or a non-2xx response shows the failed layout instead. Every
 * path hides the loading layout and stops the swipe-refresh spinner, so the screen can be
 * refreshed again.
 */
package app.torvalix.callback;

import android.view.View;

import com.github.mikephil.charting.charts.PieChart;
import com.calnovik.onepama.indo.vhms.activity.VhmsAchDownloadEgi;
import com.calnovik.onepama.indo.vhms.model.ClsVhmsAchToDay;

import java.text.DecimalFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AchDownloadCallback implements Callback<List<ClsVhmsAchToDay>> {

    /**
     * Every UI change goes through this reference to the activity's public views and fields.
     */
    public final VhmsAchDownloadEgi activity;

    // Constructors ****************************************************************************************************************************************
    public AchDownloadCallback(VhmsAchDownloadEgi activity) {
        this.activity = activity;
    }


    // Listeners *******************************************************************************************************************************************
    @Override
    public void onFailure(Call<List<ClsVhmsAchToDay>> call, Throwable t) {
        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onResponse(Call<List<ClsVhmsAchToDay>> call, Response<List<ClsVhmsAchToDay>> response) {
        if (response.isSuccessful()) {
            activity.achList = response.body();
            // An empty list draws the chart with done 0, notYet 1 and total 1 and zeroes the three
            // count texts. The date, time and percentage texts keep whatever they showed before.
            if (activity.achList.size() == 0) {
                activity.drawPieChart(activity.pieChart, 0, 1, 1);
                activity.doneText.setText("0");
                activity.notYetText.setText("0");
                activity.totalText.setText("0");
            }
            else {
                PieChart chart = activity.pieChart;
                float done = activity.achList.get(0).getAch_today();
                float notYet = activity.achList.get(0).getGap_ach_today();
                // Total is the sum of the two chart values, e.g. 30 done and 10 not yet give 40.
                float total = activity.achList.get(0).getGap_ach_today() + activity.achList.get(0).getAch_today();

                activity.drawPieChart(chart, done, notYet, total);

                activity.doneText.setText(String.valueOf(activity.achList.get(0).getDownload_today()));
                // The not-yet count is population minus downloads, both as int, e.g. 60 and 45
                // give "15".
                activity.notYetText.setText(String.valueOf(activity.achList.get(0).getPopulasi().intValue() - activity.achList.get(0).getDownload_today().intValue()));
                activity.totalText.setText(String.valueOf(activity.achList.get(0).getPopulasi()));
                // The first 11 characters of update_date become the date and characters 12 to 16
                // the time, skipping the one at index 11. The string must be at least 17
                // characters long.
                activity.dateText.setText(activity.achList.get(0).getUpdate_date().substring(0, 11));
                activity.actualInText.setText(activity.achList.get(0).getUpdate_date().substring(12, 17));

                DecimalFormat df = new DecimalFormat("0.00");
                // Percentage of population downloaded, e.g. 45 of 60 gives 75, shown as "75.00"; a
                // zero population gives 0.
                double populasi = Double.parseDouble(String.valueOf(activity.achList.get(0).getPopulasi()));
                double a = populasi == 0 ? 0 : Double.parseDouble(String.valueOf(activity.achList.get(0).getDownload_today())) / populasi * 100;
                activity.totalAch    = a;
                activity.percentText.setText(df.format(activity.totalAch));
            }
            // Reached on every successful response, whether the list was empty or not.
            activity.contentLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
            activity.swipeRefresh.setRefreshing(false);
        }
        else {
            activity.failedLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
            activity.swipeRefresh.setRefreshing(false);
        }
    }
}
