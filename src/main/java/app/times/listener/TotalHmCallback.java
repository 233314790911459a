/*
 * Shows the total HM figure and the period label on the monthly dashboard, answering the request
 * BulananListCallback sends after a list loads.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesDashboardReviewHMBulanan;
import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TotalHmCallback implements Callback<ClsTimesVwProduksiHeader> {
    public final TimesDashboardReviewHMBulanan dashboard;

    public TotalHmCallback(TimesDashboardReviewHMBulanan bulananActivity) {
        dashboard = bulananActivity;
    }

    @Override
    public void onFailure(Call<ClsTimesVwProduksiHeader> call, Throwable t) {
        // On failure only the total text is cleared, and the total layout keeps its visibility.
        dashboard.totalOvgText.setText("");
    }

    @Override
    public void onResponse(Call<ClsTimesVwProduksiHeader> call, Response<ClsTimesVwProduksiHeader> response) {
        if (response.isSuccessful()) {
            try {
                ClsTimesVwProduksiHeader cls = response.body();
                try {
                    dashboard.totalOvgText.setText(cls.getTotalhm());
                    // The period is parsed with the yyyyMM pattern by ApiContainer.reformatDate
                    // before going into the label.
                    String newDate = ApiContainer.reformatDate(
                            "yyyyMM", "", cls.getPeriode());
                    dashboard.percentageText.setText("Total HM Periode " + newDate);
                    dashboard.totalLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    // Any exception while filling the views, including one from a null body,
                    // blanks the total. The label and the layout are left as they were.
                    dashboard.totalOvgText.setText("");
                }
            } catch (Exception ignored) {

            }
        }
    }
}
