/*
 * Appends one more page of approval items to an SsListFragment's list. It shows the adapter's
 * retry row with a message instead when the call fails, the server reports a false status, or the
 * body is empty.
 */
package app.suggestion.approval;

import com.calnovik.new_points.model.ClsSSListApproval;
import com.calnovik.onepama.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListRefreshCallback implements Callback<ClsSSListApproval> {
    public final SsListFragment fragment;

    public ListRefreshCallback(SsListFragment fragment) {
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
                // The footer comes off before addAll so the new items follow the last real item;
                // it is added back below only while lastPage is false.
                fragment.adapter.removeLoadingFooter();
                fragment.loading = false;
                fragment.adapter.addAll(result.getData());

                if (!fragment.lastPage) fragment.adapter.addLoadingFooter();
            } else {
                fragment.adapter.showRetry(true, result.getRemarks());
            }
        } else {
            fragment.adapter.showRetry(true, fragment.getResources().getString(R.string.bad_gateway));
        }
    }
}
