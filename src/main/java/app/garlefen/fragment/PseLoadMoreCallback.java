/*
 * Handles the replies to next-page search requests for a HostFragment, changing that fragment's
 * public state directly. On success it takes the loading footer off the end of the list, appends
 * the new items one notification at a time, clears isLoading and adds a new footer unless the
 * reply ended paging. A false status, an empty body or a network failure asks the adapter to show
 * its retry row.
 */
package app.garlefen.fragment;

import com.calnovik.general.model.ClsPse;
import com.calnovik.onepama.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PseLoadMoreCallback implements Callback<ClsPse.ClsResponse> {

    public final HostFragment host;

    public PseLoadMoreCallback(HostFragment host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<ClsPse.ClsResponse> call, Response<ClsPse.ClsResponse> response) {
        final ClsPse.ClsResponse res = response.body();
        if (res != null) {
            if (res.isStatus()) {
                // A page with total_data 0 marks the end, so no footer is added back below.
                host.isLastPage = res.getTotal_data() == 0;

                host.resultAdapter.loadingFooterShown = false;
                List<ClsPse.CLsSearchData> res1 = res.getDataSearch();

                // remove loading view
                int position = host.resultAdapter.items.size() - 1;
                // The footer is expected to be the last entry; that entry is removed only if it
                // isn't null.
                ClsPse.CLsSearchData result = host.resultAdapter.items.get(position);
                if (result != null) {
                    host.resultAdapter.items.remove(position);
                    host.resultAdapter.notifyItemRemoved(position);
                }

                // Cleared only on success; on the error paths it stays true and the adapter's
                // retry goes through loadNextData.
                host.isLoading = false;
                for (ClsPse.CLsSearchData data : res1) {
                    host.resultAdapter.items.add(data);
                    // Each item is announced at its own new index, so the grid animates the
                    // additions one at a time instead of redrawing the whole list.
                    host.resultAdapter.notifyItemInserted(host.resultAdapter.items.size() - 1);
                }
                if (!host.isLastPage)
                    host.resultAdapter.addLoadingFooter();
            } else
                host.resultAdapter.showRetry(true, host.getResources().getString(R.string.failed_desc));

        } else {
            host.resultAdapter.showRetry(true, host.getResources().getString(R.string.bad_gateway));
        }
    }

    @Override
    public void onFailure(Call<ClsPse.ClsResponse> call, Throwable t) {
        host.resultAdapter.showRetry(true, host.getResources().getString(R.string.failed_desc));
    }
}
