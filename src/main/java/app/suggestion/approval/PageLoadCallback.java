/*
 * Handles a next-page reply for SuggestionApprovalFragment, started by scrolling or by the
 * adapter's retry row. A successful reply appends its data to the adapter. A call failure, a false
 * status or an empty body shows the retry row with failed_desc, the server remarks or bad_gateway.
 */
package app.suggestion.approval;

import com.calnovik.new_points.model.ClsSSListApproval;
import com.calnovik.onepama.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PageLoadCallback implements Callback<ClsSSListApproval> {
    public final SuggestionApprovalFragment fragment;

    public PageLoadCallback(SuggestionApprovalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ClsSSListApproval> call, Throwable t) {
        fragment.adapter.showRetry(true, fragment.getResources().getString(R.string.failed_desc));
    }

    @Override
    public void onResponse(Call<ClsSSListApproval> call, Response<ClsSSListApproval> response) {
        ClsSSListApproval result = response.body();

        if (result != null) {
            if (result.isStatus()) {
                fragment.lastPage = result.isLastPage();
                fragment.adapter.removeLoadingFooter();
                // Clearing loadingMore, which loadMoreItems set to true, lets isLoading report
                // false again so another page can be requested.
                fragment.loadingMore = false;
                fragment.adapter.addAll(result.getData());
                if(!fragment.lastPage) fragment.adapter.addLoadingFooter();
            } else {
                fragment.adapter.showRetry(true, result.getRemarks());
            }
        } else {
            fragment.adapter.showRetry(true, fragment.getResources().getString(R.string.bad_gateway));
        }
    }
}
