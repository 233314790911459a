/*
 * Retrofit callback that shows monthly detail rows on the same SummaryExconDetailMonthly screen,
 * using the same recycler and status layouts as the daily callback. A transport failure shows the
 * failure layout and hides the progress layout and the recycler. A non-empty body is bound through
 * a new MonthlyDetailAdapter stored in the screen's adapter field. An empty body shows the no-data
 * layout, and a null body or a non-2xx status shows the failure layout.
 */
package app.mapping.listener;

import android.view.View;

import com.calnovik.general.jiep.mds_ocr.activity.SummaryExconDetailMonthly;
import com.calnovik.general.jiep.mds_ocr.model.ClsDetailMonthly;

import app.auth.account.SnackbarHelper;
import app.mapping.adapter.MonthlyDetailAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class DetailMonthlyCallback implements Callback<List<ClsDetailMonthly>> {
    public final SummaryExconDetailMonthly screen;

    public DetailMonthlyCallback(SummaryExconDetailMonthly screen) {
        this.screen = screen;
    }

    @Override
    public void onFailure(Call<List<ClsDetailMonthly>> call, Throwable t) {
        this.screen.layoutFailed.setVisibility(View.VISIBLE);
        this.screen.layoutProgress.setVisibility(View.GONE);
        this.screen.recyclerDetail.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsDetailMonthly>> call, Response<List<ClsDetailMonthly>> response) {
        // Any status outside the 2xx range skips the body entirely and goes to the failure layout.
        if(response.isSuccessful()) {
            List<ClsDetailMonthly> list_detail;
            list_detail = new ArrayList<>();
            List<ClsDetailMonthly> responseList = response.body();
            if (responseList != null) {
                list_detail = responseList;
                // A zero-size list only reveals the no-data layout; the adapter field keeps
                // whatever it held before.
                if (list_detail.size() > 0) {
                    this.screen.recyclerDetail.setVisibility(View.VISIBLE);
                    this.screen.adapter = new MonthlyDetailAdapter(this.screen, list_detail);
                    this.screen.recyclerDetail.setAdapter(this.screen.adapter);
                    this.screen.adapter.notifyDataSetChanged();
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
        // Runs after every branch, so the progress layout is hidden whatever the response held.
        this.screen.layoutProgress.setVisibility(View.GONE);
    }
}
