/*
 * Retrofit callback that fills the CasAchDownloadEgi screen from the first record of the returned
 * list. It drives the pie chart, the done, not-yet and total counts, the update date and time, and
 * a percentage. It writes straight into the activity's public fields and views, so the activity
 * must create them before the call is enqueued. Each branch hides the progress layout and stops
 * the swipe refresh. HTTP errors and transport failures show the failed layout instead of data.
 */
package app.cas.callback;

import android.view.View;

import com.calnovik.onepama.indo.cas.activity.CasAchDownloadEgi;
import com.calnovik.onepama.indo.cas.model.ClsCasAchToDay;

import java.text.DecimalFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AchDownloadCallback implements Callback<List<ClsCasAchToDay>> {

    public final CasAchDownloadEgi activity;

    public AchDownloadCallback(CasAchDownloadEgi activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsCasAchToDay>> call, Response<List<ClsCasAchToDay>> response) {
        if (response.isSuccessful()) {
            activity.egiData = response.body();
            if (activity.egiData.size() != 0) {
                // The chart gets today's achievement, the remaining gap and their sum as the
                // total, e.g. 30 and 10 give a total of 40.
                activity.setupPieChart(activity.pc,
                        activity.egiData.get(0).getAch_today(),
                        activity.egiData.get(0).getGap_ach_today(),
                        activity.egiData.get(0).getAch_today() + activity.egiData.get(0).getGap_ach_today());
                activity.doneView.setText(String.valueOf(activity.egiData.get(0).getDownload_today()));
                // The not-yet count is population minus today's downloads, e.g. 120 - 45 = 75.
                activity.notYetView.setText(String.valueOf(
                        activity.egiData.get(0).getPopulasi().intValue() - activity.egiData.get(0).getDownload_today().intValue()));
                activity.totalView.setText(String.valueOf(activity.egiData.get(0).getPopulasi()));
                // update_date is cut at fixed positions: characters 0 to 10 go to the date view
                // and 12 to 16 to the time view, so the string must be at least 17 characters long
                // or substring throws.
                activity.tgl.setText(activity.egiData.get(0).getUpdate_date().substring(0, 11));
                activity.actualView.setText(activity.egiData.get(0).getUpdate_date().substring(12, 17));

                DecimalFormat pembanding = new DecimalFormat("0.00");

                // Both counts pass through String.valueOf and parseDouble so that the division
                // below is done in floating point.
                double pembagi1 = Double.parseDouble(String.valueOf(activity.egiData.get(0).getDownload_today()));
                double pembagi2 = Double.parseDouble(String.valueOf(activity.egiData.get(0).getPopulasi()));
                // Percentage of population downloaded today, e.g. 45 / 120 * 100 = 37.5, shown as
                // "37.50"; a zero population gives 0.
                activity.total = pembagi2 == 0 ? 0 : (pembagi1 / pembagi2) * 100;

                activity.percentView.setText(pembanding.format(activity.total));

            } else {
                // An empty list gives the chart 0 achieved against a gap of 1 with total 1, and
                // the counts read 0; the date, time and percent views keep their earlier text.
                activity.setupPieChart(activity.pc, 0, 1, 1);
                activity.doneView.setText("0");
                activity.notYetView.setText("0");
                activity.totalView.setText("0");
            }
            activity.noDataLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
            activity.swipe.setRefreshing(false);
        } else {
            activity.failedLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
            activity.swipe.setRefreshing(false);
        }
    }

    @Override
    public void onFailure(Call<List<ClsCasAchToDay>> call, Throwable t) {
        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
        activity.swipe.setRefreshing(false);
    }
}
