/*
 * Retrofit callback that shows the mechanic roster list for a date. A successful non-empty
 * response builds a RosterDateAdapter over the returned list and shows the recycler view. A
 * successful empty response shows layoutNoData. An unsuccessful status shows layoutNoData and
 * hides layoutFailled, and a network failure shows layoutFailled. Each of these paths ends by
 * hiding the prgsdialog view and stopping the swipe-refresh indicator.
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.FormRosterPerTanggal;
import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;

import app.dashboard.adapter.RosterDateAdapter;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RosterMekanikListCallback implements Callback<List<ClsListMekanikQuarotix>> {

    private final FormRosterPerTanggal rosterActivity;

    public RosterMekanikListCallback(FormRosterPerTanggal rosterActivity) {
        this.rosterActivity = rosterActivity;
    }

    @Override
    public void onResponse(Call<List<ClsListMekanikQuarotix>> call, Response<List<ClsListMekanikQuarotix>> response) {
        if (response.isSuccessful()) {
            List<ClsListMekanikQuarotix> list = response.body();
                // An empty list only makes layoutNoData visible; recyclerView and
                // lnrBantuanKacamata keep their current visibility.
                if (list.size() > 0) {
                    if (list.size() > 0) {
                        // Each response creates a fresh adapter in adapterRosterDate, so the view
                        // shows only the latest list.
                        rosterActivity.adapterRosterDate =new RosterDateAdapter(rosterActivity,list);
                        rosterActivity.adapterRosterDate.notifyDataSetChanged();
                        rosterActivity.recyclerView.setAdapter(rosterActivity.adapterRosterDate);
                        rosterActivity.recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        rosterActivity.layoutNoData.setVisibility(View.VISIBLE);
                        rosterActivity.lnrBantuanKacamata.setVisibility(View.GONE);
                        rosterActivity.recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    rosterActivity.layoutNoData.setVisibility(View.VISIBLE);
                }

                // Clearing the progress view and the refresh state here covers both the empty and
                // the non-empty success cases.
                rosterActivity.prgsdialog.setVisibility(View.GONE);
                rosterActivity.swipeRefreshLayout.setRefreshing(false);
        } else {
            // A non-success status is shown as no data, not as a failure, so layoutFailled is
            // hidden.
            rosterActivity.layoutNoData.setVisibility(View.VISIBLE);
            rosterActivity.layoutFailled.setVisibility(View.GONE);
            rosterActivity.prgsdialog.setVisibility(View.GONE);
            rosterActivity.swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onFailure(Call<List<ClsListMekanikQuarotix>> call, Throwable t) {
        rosterActivity.layoutFailled.setVisibility(View.VISIBLE);
        rosterActivity.prgsdialog.setVisibility(View.GONE);
        rosterActivity.swipeRefreshLayout.setRefreshing(false);
    }
}
