/*
 * Retrofit callback that loads the mechanic roster list into FormRosterPerMekanik by writing
 * directly to the activity's public views and adapter field. Each handled outcome hides the
 * progress view and stops the swipe refresh. It then shows the list, the no-data layout, or, on a
 * transport failure, the failure layout. An HTTP error response is shown as no data, not as a
 * failure.
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.FormRosterPerMekanik;
import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;

import java.util.List;

import app.dashboard.adapter.MekanikRosterAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RosterLoadCallback implements Callback<List<ClsListMekanikQuarotix>> {
    public final FormRosterPerMekanik activity;

    public RosterLoadCallback(FormRosterPerMekanik activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsListMekanikQuarotix>> call, Throwable t) {
        activity.layoutFailled.setVisibility(View.VISIBLE);
        activity.prgsdialog.setVisibility(View.GONE);
        activity.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onResponse(Call<List<ClsListMekanikQuarotix>> call, Response<List<ClsListMekanikQuarotix>> response) {
        if (response.isSuccessful()) {
            List<ClsListMekanikQuarotix> result = response.body();
            if (result.size() > 0) {
                if (result.size() > 0) {
                    // A new adapter is built on each successful load and replaces the previous
                    // one; its item click handler overrides nothing.
                    activity.adapterTunjangan = new MekanikRosterAdapter(activity, result, new MekanikRosterAdapter.ItemClickListener() {
                    });
                    activity.adapterTunjangan.notifyDataSetChanged();
                    activity.tunjanganRecyclerView.setAdapter(activity.adapterTunjangan);
                    activity.tunjanganRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    activity.layoutNoData.setVisibility(View.VISIBLE);
                    activity.lnrBantuanKacamata.setVisibility(View.GONE);
                    activity.tunjanganRecyclerView.setVisibility(View.GONE);
                }
            } else {
                activity.layoutNoData.setVisibility(View.VISIBLE);
            }
            activity.prgsdialog.setVisibility(View.GONE);
            activity.swipeRefreshLayout.setRefreshing(false);
        } else {
            activity.layoutNoData.setVisibility(View.VISIBLE);
            // Hiding the failure layout stops an earlier failure from showing alongside the
            // no-data layout.
            activity.layoutFailled.setVisibility(View.GONE);
            activity.prgsdialog.setVisibility(View.GONE);
            activity.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
