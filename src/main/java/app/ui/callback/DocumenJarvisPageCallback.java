/*
 * Appends one page of ClsQCDokumenJarvis results to the activity's LoadMoreAdapter. On a
 * status-true reply it records whether this is the last page and drops the trailing footer entry.
 * It also clears the activity's isLoading flag, inserts each item with its own insert
 * notification, and adds a new footer while more pages remain. Transport failures, status-false
 * replies and null bodies leave the items alone and put the adapter into its retry state with a
 * string-resource message.
 */
package app.ui.callback;

import com.calnovik.new_points.activity.DocumenJarvisActivity;
import com.calnovik.new_points.model.ClsQCDokumenJarvis;
import com.calnovik.onepama.R;

import java.util.List;

import app.meeting.adapter2.LoadMoreAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DocumenJarvisPageCallback implements Callback<ClsQCDokumenJarvis> {
    public final DocumenJarvisActivity activity;

    public DocumenJarvisPageCallback(DocumenJarvisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsQCDokumenJarvis> call, Throwable t) {
        // A transport failure shows the same failed_desc text as a status-false reply. The user
        // can then retry through DocumenJarvisRetryListener.
        activity.adapter.showRetry(true, activity.getResources().getString(R.string.failed_desc));
    }

    @Override
    public void onResponse(Call<ClsQCDokumenJarvis> call, Response<ClsQCDokumenJarvis> response) {
        ClsQCDokumenJarvis data = response.body();
        if (data != null) {
            if (data.isStatus()) {
                // DocumenJarvisScrollListener.isLastPage returns this field, so it decides whether
                // further pages are asked for.
                activity.isLastPage = data.isLastPage();
                LoadMoreAdapter adapter = activity.adapter;
                adapter.loadingFooterShown = false;
                // the loading footer is a null entry at the end of the list
                int lastPosition = adapter.documents.size() - 1;
                if (adapter.documents.get(lastPosition) != null) {
                    adapter.documents.remove(lastPosition);
                    adapter.notifyItemRemoved(lastPosition);
                }
                // DocumenJarvisScrollListener.isLoading reads this flag, so clearing it ends the
                // in-flight state that loadMoreItems set.
                activity.isLoading = false;

                List<ClsQCDokumenJarvis.Datum> pageItems = data.getData();
                for (ClsQCDokumenJarvis.Datum datum : pageItems) {
                    activity.adapter.documents.add(datum);
                    // Notifies at size() - 1 after adding, the new item's index, e.g. 4 when size
                    // is 5 after the add.
                    activity.adapter.notifyItemInserted(activity.adapter.documents.size() - 1);
                }

                // A footer is only added back when the server reports more pages, so the list ends
                // without one after the last page.
                if (!activity.isLastPage) {
                    activity.adapter.addLoadingFooter();
                }
            } else {
                activity.adapter.showRetry(true, activity.getResources().getString(R.string.failed_desc));
            }
        } else {
            // A null body, which Retrofit also gives for any non-2xx reply, shows bad_gateway
            // instead of failed_desc.
            activity.adapter.showRetry(true, activity.getResources().getString(R.string.bad_gateway));
        }
    }
}
