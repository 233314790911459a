/*
 * Retrofit callback that shows daily detail rows in the recycler of SummaryExconDetailMonthly and
 * switches the screen's failure, no-data and progress layouts. A transport failure shows the
 * failure layout and hides both the progress layout and the recycler. A response leads to exactly
 * one outcome: a non-empty body gets a new adapter, an empty body shows the no-data layout, and a
 * null body or an unsuccessful status shows the failure layout.
 */
package app.mapping.listener;

import android.view.View;

import com.calnovik.general.jiep.mds_ocr.activity.SummaryExconDetailMonthly;
import com.calnovik.general.jiep.mds_ocr.model.ClsDetailDaily;

import app.auth.account.SnackbarHelper;
import app.mapping.adapter.DailyDetailAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class DetailDailyCallback implements Callback<List<ClsDetailDaily>> {
    public final SummaryExconDetailMonthly screen;

    public DetailDailyCallback(SummaryExconDetailMonthly screen) {
        this.screen = screen;
    }

    @Override
    public void onFailure(Call<List<ClsDetailDaily>> call, Throwable t) {
        this.screen.layoutFailed.setVisibility(View.VISIBLE);
        this.screen.layoutProgress.setVisibility(View.GONE);
        this.screen.recyclerDetail.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsDetailDaily>> call, Response<List<ClsDetailDaily>> response) {
        // Retrofit counts only HTTP 2xx statuses as successful, so any other status skips the body
        // and goes to the failure layout.
        if(response.isSuccessful()) {
            List<ClsDetailDaily> list_detail;
            list_detail = new ArrayList<>();
            List<ClsDetailDaily> responseList = response.body();
            if (responseList != null) {
                list_detail = responseList;
                // Only a non-empty list replaces summaryAdapter; an empty list leaves any earlier
                // adapter and the recycler's visibility as they were.
                if (list_detail.size() > 0) {
                    this.screen.recyclerDetail.setVisibility(View.VISIBLE);
                    this.screen.summaryAdapter = new DailyDetailAdapter(this.screen, list_detail);
                    this.screen.recyclerDetail.setAdapter(this.screen.summaryAdapter);
                    this.screen.summaryAdapter.notifyDataSetChanged();
                } else {
                    this.screen.layoutNoData.setVisibility(View.VISIBLE);
                }
            } else {
                SnackbarHelper snackbarHelper = new SnackbarHelper(this.screen, "No data", "merah");
                this.screen.layoutFailed.setVisibility(View.VISIBLE);
            }
        }
        else {
            this.screen.layoutFailed.setVisibility(View.VISIBLE);
        }
        // Placed after the branches so the spinner goes away on every response outcome.
        this.screen.layoutProgress.setVisibility(View.GONE);
    }
}
