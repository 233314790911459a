/*
 * Loads a PRM list response into the activity's RecyclerView through a new PrmListAdapter built
 * with the list and the activity's headerTitle. When rows arrive, the list shows and the no-data
 * layout hides. An empty list shows the no-data layout. Error statuses and network failures leave
 * the screen unchanged.
 */
package app.wos.callback;

import android.view.View;

import com.calnovik.general.mtbu.wos.activity.WosListPRMBaru;
import com.calnovik.general.mtbu.wos.model.ClsListGL;

import java.util.List;

import app.mapping.adapter2.PrmListAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListPrmCallback implements Callback<List<ClsListGL>> {

    public final WosListPRMBaru activity;

    public ListPrmCallback(final WosListPRMBaru wosListPRMBaru) {
        activity = wosListPRMBaru;
    }

    @Override
    public void onResponse(Call<List<ClsListGL>> call, Response<List<ClsListGL>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsListGL> data = response.body();
                if (data.size() > 0) {
                    if (data.size() > 0) {
                        // A new adapter replaces any earlier one on each response and takes the
                        // headerTitle value held at this moment.
                        activity.adapter = new PrmListAdapter(activity,data, activity.headerTitle, new PrmListAdapter.PrmClickCallback() {

                        });
                        activity.adapter.notifyDataSetChanged();
                        activity.recyclerView.setAdapter(activity.adapter);
                        activity.recyclerView.setVisibility(View.VISIBLE);
                        activity.noDataLayout.setVisibility(View.GONE);
                    } else {
                        activity.noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On an empty list, recyclerView keeps its previous adapter and visibility;
                    // only the no-data layout is switched on.
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {

            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsListGL>> call, Throwable t) {

    }
}
