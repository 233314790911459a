/*
 * Retrofit callback that shows a list of ClsRetListLuka items on RetMyCuringJobActivity through a
 * BookingDetailAdapter. With a successful, non-empty response the adapter is built and attached to
 * menuList, and the list is made visible; an empty list reveals the no-data layout. A transport
 * failure, an HTTP error status or an exception while handling the body each leaves the
 * failed-connect layout visible and the progress layout hidden.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.RetMyCuringJobActivity;
import com.calnovik.general.mtbu.tcal.model.ClsRetListLuka;

import java.util.List;

import app.tcal.adapter.BookingDetailAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCuringJobListCallback implements Callback<List<ClsRetListLuka>> {
    /**
     * The activity whose public adapter, list and layout fields are set from here.
     */
    public final RetMyCuringJobActivity activity;

    public MyCuringJobListCallback(RetMyCuringJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsRetListLuka>> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsRetListLuka>> call, Response<List<ClsRetListLuka>> response) {
        if (response.isSuccessful()) {
            try {
                // HTTP error codes are filtered out above, but a null body here still throws at
                // size() and ends in the catch.
                List<ClsRetListLuka> items = response.body();
                if (items.size() > 0) {
                    if (items.size() > 0) {
                        // Each response builds a new adapter and overwrites activity.adapter, so
                        // only the latest list is shown.
                        activity.adapter = new BookingDetailAdapter(activity, items, "sampleuser", "sampleuser", new BookingDetailAdapter.BookingClickListener() {});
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

                // Hidden only after the list or empty state is set; an exception skips this and
                // shows the retry layout instead.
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
