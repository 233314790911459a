/*
 * Retrofit callback that loads the pit-section mapping list into MapingPitSection's RecyclerView
 * and ends the swipe-to-refresh animation. Every branch hides the progress layout and calls
 * setRefreshing(false), so the spinner stops whether the load succeeds, fails or returns nothing.
 * A failure or an unsuccessful status shows the failed-connection layout. A non-empty list gets a
 * new PitSectionAdapter and is shown, and an empty list shows the no-data layout.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.model.ClsMapingPitSection;
import com.calnovik.general.mtbu.fpt.activity.MapingPitSection;

import app.ui.list.PitSectionAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PitSectionListCallback implements Callback<List<ClsMapingPitSection>> {
    public final MapingPitSection section;

    public PitSectionListCallback(MapingPitSection section) {
        this.section = section;
    }

    @Override
    public void onFailure(Call<List<ClsMapingPitSection>> call, Throwable t) {
        section.failledConnectLayout.setVisibility(View.VISIBLE);
        section.progressLayout.setVisibility(View.GONE);
        section.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onResponse(Call<List<ClsMapingPitSection>> call, Response<List<ClsMapingPitSection>> response) {
        if (response.isSuccessful()) {
            List<ClsMapingPitSection> sectionList = response.body();

            if (sectionList.size() > 0) {
                if (sectionList.size() > 0) {
                    // A new adapter is built on each load; its listener is an anonymous
                    // implementation with no overrides.
                    PitSectionAdapter adapter = new PitSectionAdapter(sectionList, new PitSectionAdapter.PitSectionListener() {
                    });
                    section.sectionList.setAdapter(adapter);

                    section.sectionList.setVisibility(View.VISIBLE);
                } else {
                    section.masterLayout.setVisibility(View.VISIBLE);
                    section.sectionList.setVisibility(View.GONE);
                }
            } else {
                // The list's own visibility is not changed here, so it keeps whatever state it had
                // before.
                section.noDataLayout.setVisibility(View.VISIBLE);
            }

            section.progressLayout.setVisibility(View.GONE);
            section.swipeRefresh.setRefreshing(false);
        } else {
            section.failledConnectLayout.setVisibility(View.VISIBLE);
            section.progressLayout.setVisibility(View.GONE);
            section.swipeRefresh.setRefreshing(false);
        }
    }
}
