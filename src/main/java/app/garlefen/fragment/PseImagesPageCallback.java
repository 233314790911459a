/*
 * Handles the reply to a follow-up page request for PseImagesFragment and appends that page to its
 * ImageSearchAdapter. On success it drops the trailing entry when it is non-null, adds each result
 * with its own insert notice, clears loading and restores the loading footer unless the total is
 * 0. A false status, a missing body or a failed call instead makes the adapter show its retry
 * entry, with text that depends on the case.
 */
package app.garlefen.fragment;

import app.garlefen.adapter.ImageSearchAdapter;

import com.calnovik.general.model.ClsPse;
import com.calnovik.onepama.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PseImagesPageCallback implements Callback<ClsPse.ClsResponse> {

    /**
     * All changes go through this fragment's public fields: loading, lastPage and adapter.
     */
    public final PseImagesFragment fragment;

    public PseImagesPageCallback(PseImagesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * fragment.loading is cleared only on the success path, so after any error branch isLoading
     * stays true until a retry succeeds.
     */
    @Override public void onResponse(Call<ClsPse.ClsResponse> call, Response<ClsPse.ClsResponse> response) {

        ClsPse.ClsResponse responseData = response.body();
        // A null body gets the bad_gateway text, while a body with a false status gets
        // failed_desc.
        if(responseData!=null) {
            if(responseData.isStatus()) {
                // A total of 0 stops paging and keeps the footer from being restored at the end.
                fragment.lastPage = responseData.getTotal_data()==0;

                // remove loading item
                ImageSearchAdapter adapter = fragment.adapter;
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
                ImageSearchAdapter pageAdapter = fragment.adapter;
                List<ClsPse.CLsSearchData> dataSearch = responseData.getDataSearch();
                // Each item gets its own insert notice. For example, if 40 entries remain once the
                // footer is removed, a 20-item page is announced at indexes 40 through 59.
                for (ClsPse.CLsSearchData data : dataSearch) {
                    pageAdapter.items.add(data);
                    // Notified with size()-1 after the add, which is the inserted index.
                    pageAdapter.notifyItemInserted(pageAdapter.items.size() - 1);
                }

                // check for last page
                if(!fragment.lastPage) fragment.adapter.addLoadingFooter();

            } else fragment.adapter.showRetry(true, fragment.getResources().getString(R.string.failed_desc));

        } else fragment.adapter.showRetry(true, fragment.getResources().getString(R.string.bad_gateway));
    }

    @Override
    public void onFailure(Call<ClsPse.ClsResponse> call, Throwable t) {
        // A failed call shows failed_desc; tapping retry calls loadNextData at the unchanged
        // offset.
        fragment.adapter.showRetry(true, fragment.getResources().getString(R.string.failed_desc));
    }

}
