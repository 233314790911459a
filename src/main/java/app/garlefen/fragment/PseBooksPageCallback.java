/*
 * Handles the reply to a follow-up page request for PseBooksFragment and appends that page to the
 * fragment's adapter. On success it removes the trailing entry when it is non-null, appends each
 * result with its own insert notice, clears loading and adds the loading footer back unless the
 * total is 0. A false status, a missing body or a failed call instead asks the adapter to show its
 * retry entry.
 */
package app.garlefen.fragment;

import app.garlefen.adapter.PseBookAdapter;

import com.calnovik.general.model.ClsPse;
import com.calnovik.onepama.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PseBooksPageCallback implements Callback<ClsPse.ClsResponse> {

    /**
     * Every state change goes through this fragment's public fields: loading, lastPage and
     * adapter.
     */
    public final PseBooksFragment fragment;

    public PseBooksPageCallback(PseBooksFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the success branch clears fragment.loading; the error branches leave it set, so
     * isLoading keeps blocking new scroll loads until a retry succeeds.
     */
    @Override public void onResponse(Call<ClsPse.ClsResponse> call, Response<ClsPse.ClsResponse> response) {

        ClsPse.ClsResponse responseData = response.body();
        // A null body, as for a non-2xx reply, gets the bad_gateway text, while a body with a
        // false status gets failed_desc.
        if(responseData!=null) {
            if(responseData.isStatus()) {
                // Same rule as the first page: a total of 0 ends paging and keeps the footer from
                // being added again.
                fragment.lastPage = responseData.getTotal_data()==0;

                // remove loading view
                PseBookAdapter adapter = fragment.adapter;
                adapter.loadingFooter = false;

                // removing loading item
                int lastPos = adapter.items.size()-1;
                // The last entry is treated as the loading footer; it is removed and notified only
                // when it is non-null.
                ClsPse.CLsSearchData lastItem = adapter.items.get(lastPos);
                if(lastItem!=null) {
                    adapter.items.remove(lastPos);
                    adapter.notifyItemRemoved(lastPos);
                }

                // add the new data
                fragment.loading = false;
                PseBookAdapter pageAdapter = fragment.adapter;
                List<ClsPse.CLsSearchData> dataSearch = responseData.getDataSearch();
                // Each item gets its own insert notice at its new index. For example, if 20
                // entries remain once the footer is removed, a 20-item page is announced at
                // indexes 20 through 39.
                for (ClsPse.CLsSearchData data : dataSearch) {
                    pageAdapter.items.add(data);
                    // Notified with size()-1 after the add, which is the new item's index.
                    pageAdapter.notifyItemInserted(pageAdapter.items.size() - 1);
                }

                // check for last page
                if(!fragment.lastPage) fragment.adapter.addLoadingFooter();

            } else fragment.adapter.showRetry(true, fragment.getResources().getString(R.string.failed_desc));

        } else fragment.adapter.showRetry(true, fragment.getResources().getString(R.string.bad_gateway));
    }

    @Override
    public void onFailure(Call<ClsPse.ClsResponse> call, Throwable t) {
        // A failed call shows the generic failed_desc text; the retry entry then runs loadNextData
        // at the same offset.
        fragment.adapter.showRetry(true, fragment.getResources().getString(R.string.failed_desc));
    }

}
