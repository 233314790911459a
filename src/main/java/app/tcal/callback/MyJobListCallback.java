/*
 * Retrofit callback that puts a list of ClsRetListAlat items on RetMyJobActivity using
 * RetListAdapter. A successful response with items installs a new adapter on menuList and shows
 * the list; an empty list shows the no-data layout. onFailure, a non-successful status and any
 * exception while handling the body share one outcome: the failed-connect layout is shown and the
 * progress layout is hidden.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.RetMyJobActivity;
import com.calnovik.general.mtbu.tcal.model.ClsRetListAlat;

import java.util.List;

import app.tcal.adapter.RetListAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyJobListCallback implements Callback<List<ClsRetListAlat>> {
    /**
     * The activity that owns the adapter, menuList and the three state layouts toggled here.
     */
    public final RetMyJobActivity activity;

    public MyJobListCallback(RetMyJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsRetListAlat>> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsRetListAlat>> call, Response<List<ClsRetListAlat>> response) {
        if (response.isSuccessful()) {
            try {
                // With a null body the size check throws, so the catch shows the failed-connect
                // layout rather than the no-data layout.
                List<ClsRetListAlat> items = response.body();
                if (items.size() > 0) {
                    if (items.size() > 0) {
                        // The adapter is recreated for each response and assigned to
                        // activity.adapter before it is set on menuList, so the activity keeps a
                        // reference to the adapter currently shown.
                        activity.adapter = new RetListAdapter(activity, items, "sampleuser", new RetListAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(ClsRetListAlat item) {

                            }
                        });
                        activity.adapter.notifyDataSetChanged();
                        activity.menuList.setAdapter(activity.adapter);
                        activity.menuList.setVisibility(View.VISIBLE);
                    } else {
                        activity.noDataLayout.setVisibility(View.VISIBLE);
                        activity.menuList.setVisibility(View.GONE);
                    }
                } else {
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                }

                // Hidden only after the list or empty state is set; an exception shows the retry
                // layout instead.
                activity.failedConnectLayout.setVisibility(View.GONE);
                activity.progressLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
                activity.progressLayout.setVisibility(View.GONE);
            }
        } else {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        }
    }
}
