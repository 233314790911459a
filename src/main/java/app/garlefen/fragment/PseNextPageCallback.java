/*
 * Handles the reply for each page after the first of PseResultsFragment's results and edits that
 * fragment's adapter and paging flags directly. On a true status it removes the trailing entry,
 * appends the new items with one insert notice each, clears loading, and adds a loading footer
 * unless the page reported a total of 0. Otherwise it asks the adapter to show a retry row with a
 * message.
 */
package app.garlefen.fragment;

import com.calnovik.general.model.ClsPse;
import com.calnovik.onepama.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PseNextPageCallback implements Callback<ClsPse.ClsResponse> {

    public final PseResultsFragment fragment;

    public PseNextPageCallback(PseResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ClsPse.ClsResponse> call, Response<ClsPse.ClsResponse> response) {
        if ( response.body() != null ) {
            if ( response.body().isStatus() ) {

                // A page whose total is 0 ends paging; any non-zero total keeps the next scroll
                // able to ask for more.
                fragment.lastPage = response.body().getTotal_data() == 0;

                fragment.adapter.loadingFooter = false;
                // The last entry is removed only when it is non-null, and before the new items go
                // in, so their insert positions follow straight after the existing results.
                int lastItemIndex = fragment.adapter.items.size() - 1;
                ClsPse.CLsSearchData errorData = fragment.adapter.items.get(lastItemIndex);
                if ( errorData != null ) {
                    fragment.adapter.items.remove(lastItemIndex);
                    fragment.adapter.notifyItemRemoved(lastItemIndex);
                }

                // Cleared before the items are added, so the scroll listener may ask for the next
                // page again.
                fragment.loading = false;
                for (ClsPse.CLsSearchData data : response.body().getDataSearch()) {
                    fragment.adapter.items.add(data);
                    // Each item is announced at its own index, e.g. with 20 existing items the
                    // first new one is notified at 20.
                    fragment.adapter.notifyItemInserted(fragment.adapter.items.size() - 1);
                }
                if (!fragment.lastPage) {
                    fragment.adapter.addLoadingFooter();
                }

            } else {
                // A false status and a null body show the same retry row with different messages.
                // loading stays true on these paths until a later reply succeeds.
                fragment.adapter.showRetry(true, fragment.getResources().getString(R.string.failed_desc));
            }
        } else {
            fragment.adapter.showRetry(true, fragment.getResources().getString(R.string.bad_gateway));
        }
    }

    @Override
    public void onFailure(Call<ClsPse.ClsResponse> call, Throwable t) {
        fragment.adapter.showRetry(true, fragment.getResources().getString(R.string.failed_desc));
    }
}
