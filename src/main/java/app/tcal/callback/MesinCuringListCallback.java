/*
 * Retrofit callback that loads the list of curing-machine tools into RetMyMesinCuringActivity. On
 * a successful, non-empty list it builds a fresh RetListAdapter, attaches it to menuList and shows
 * the list. An empty list shows the no-data layout instead. A network failure, a non-2xx status or
 * any exception while binding shows the failed-connection layout, and every path hides the
 * progress layout.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.RetMyMesinCuringActivity;
import com.calnovik.general.mtbu.tcal.model.ClsRetListAlat;

import java.util.List;

import app.tcal.adapter.RetListAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MesinCuringListCallback implements Callback<List<ClsRetListAlat>> {
    public final RetMyMesinCuringActivity activity;

    public MesinCuringListCallback(RetMyMesinCuringActivity activity) {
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
                // A null body makes the size call throw, which the catch below turns into the
                // failed-connection layout.
                List<ClsRetListAlat> clsRetListAlat = response.body();
                if (clsRetListAlat.size() > 0) {
                    if (clsRetListAlat.size() > 0){
                        final String nafing = "nafing";
                        RetListAdapter.OnItemClickListener itemClick = new RetListAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(ClsRetListAlat item) {

                            }
                        };
                        // Each successful load replaces the activity's adapter with a new one
                        // built from this response, so a second call shows only the newest list.
                        activity.adapter = new RetListAdapter(activity, clsRetListAlat, nafing, itemClick);
                        activity.adapter.notifyDataSetChanged();

                        // The adapter is stored on the activity before being attached, so other
                        // activity code reading activity.adapter sees the same instance menuList
                        // uses.
                        activity.menuList.setAdapter(activity.adapter);
                        activity.menuList.setVisibility(View.VISIBLE);
                    }else{
                        activity.noDataLayout.setVisibility(View.VISIBLE);
                        activity.menuList.setVisibility(View.GONE);
                    }

                } else {
                    // An empty list shows the no-data layout but leaves menuList's visibility as
                    // it was.
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                }

                // Reached only when no exception was thrown above; otherwise the catch below
                // shows the failed-connection layout.
                activity.failedConnectLayout.setVisibility(View.GONE);
                activity.progressLayout.setVisibility(View.GONE);
            } catch (Exception ex) {
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
                activity.progressLayout.setVisibility(View.GONE);
            }


        } else {
            // A non-2xx status is shown the same way as a network failure.
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        }
    }
}
