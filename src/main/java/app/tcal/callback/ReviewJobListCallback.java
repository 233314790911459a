/*
 * Retrofit callback that lists ClsRetListAlat items on RetListReviewJobActivity through
 * RetListAdapter. On a successful response with items, a new adapter is stored in menuAdapter and
 * attached to menuList, and the list is shown; an empty list shows the no-data layout. This
 * screen's error view is failedLayout. It is shown, with progressLayout hidden, on a transport
 * failure, a non-successful status or any exception while handling the body.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.RetListReviewJobActivity;
import com.calnovik.general.mtbu.tcal.model.ClsRetListAlat;

import java.util.List;

import app.tcal.adapter.RetListAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewJobListCallback implements Callback<List<ClsRetListAlat>> {
    /**
     * The screen whose menuAdapter, menuList, noDataLayout, failedLayout and progressLayout fields
     * are written here.
     */
    public final RetListReviewJobActivity activity;

    public ReviewJobListCallback(RetListReviewJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsRetListAlat>> call, Throwable t) {
        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsRetListAlat>> call, Response<List<ClsRetListAlat>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsRetListAlat> items = response.body();
                // A null body throws at size(), which lands in the catch and shows failedLayout.
                if (items.size() > 0) {
                    if (items.size() > 0) {
                        // The adapter is rebuilt on each response, so repeated loads replace the
                        // list. It is kept in menuAdapter so the activity can reach the instance
                        // currently shown.
                        activity.menuAdapter = new RetListAdapter(activity, items, "sampleuser", new RetListAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(ClsRetListAlat item) {

                            }
                        });
                        activity.menuAdapter.notifyDataSetChanged();
                        activity.menuList.setAdapter(activity.menuAdapter);
                        activity.menuList.setVisibility(View.VISIBLE);
                    } else {
                        activity.noDataLayout.setVisibility(View.VISIBLE);
                        activity.menuList.setVisibility(View.GONE);
                    }
                } else {
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                }

                // Error and progress layouts are hidden only after the list or empty state is set;
                // an exception skips this and shows the retry layout instead.
                activity.failedLayout.setVisibility(View.GONE);
                activity.progressLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                activity.failedLayout.setVisibility(View.VISIBLE);
                activity.progressLayout.setVisibility(View.GONE);
            }
        } else {
            activity.failedLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        }
    }
}
