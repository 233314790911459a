/*
 * Handles the reply to a follow-up page request for PsePodcastFragment and appends the page to its
 * PodcastSearchAdapter. On success it removes the trailing entry when it is non-null, inserts each
 * result with its own notice, clears loading and adds the loading footer back unless the total is
 * 0. A false status, a null body or a failed call instead makes the adapter show a retry entry,
 * with a message chosen by the case.
 */
package app.garlefen.fragment;

import app.garlefen.adapter.PodcastSearchAdapter;

import com.calnovik.general.model.ClsPse;
import com.calnovik.onepama.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PsePodcastPageCallback implements Callback<ClsPse.ClsResponse> {

    /**
     * State changes go only through this fragment's public loading, lastPage and adapter fields.
     */
    public final PsePodcastFragment fragment;

    public PsePodcastPageCallback(PsePodcastFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the success branch resets fragment.loading, so any error leaves isLoading true and
     * blocks scroll loads until a retry succeeds.
     */
    @Override public void onResponse(Call<ClsPse.ClsResponse> call, Response<ClsPse.ClsResponse> response) {

        ClsPse.ClsResponse responseData = response.body();
        // A missing body gets the bad_gateway text, while a false status gets failed_desc.
        if(responseData!=null) {
            if(responseData.isStatus()) {
                // A total of 0 ends paging and keeps the footer from being added again below.
                fragment.lastPage = responseData.getTotal_data()==0;

                // remove loading view
                PodcastSearchAdapter adapter = fragment.adapter;
                adapter.loadingFooterShown = false;

                // removing loading item
                int lastPos = adapter.items.size()-1;
                // The last entry is taken as the loading footer; it is removed and notified only
                // when it is non-null.
                ClsPse.CLsSearchData lastItem = adapter.items.get(lastPos);
                if(lastItem!=null) {
                    adapter.items.remove(lastPos);
                    adapter.notifyItemRemoved(lastPos);
                }

                // add the new data
                fragment.loading = false;
                PodcastSearchAdapter pageAdapter = fragment.adapter;
                List<ClsPse.CLsSearchData> dataSearch = responseData.getDataSearch();
                // Items are announced one at a time. For example, if 20 entries remain once the
                // footer is gone, a 5-item page is notified at indexes 20 through 24.
                for (ClsPse.CLsSearchData data : dataSearch) {
                    pageAdapter.items.add(data);
                    // Notified with the index of the item just added.
                    pageAdapter.notifyItemInserted(pageAdapter.items.size() - 1);
                }

                // check for last page
                if(!fragment.lastPage) fragment.adapter.addLoadingFooter();

            } else fragment.adapter.showRetry(true, fragment.getResources().getString(R.string.failed_desc));

        } else fragment.adapter.showRetry(true, fragment.getResources().getString(R.string.bad_gateway));
    }

    @Override
    public void onFailure(Call<ClsPse.ClsResponse> call, Throwable t) {
        // A failed call shows failed_desc; retry then calls loadNextData at the same offset.
        fragment.adapter.showRetry(true, fragment.getResources().getString(R.string.failed_desc));
    }

}
