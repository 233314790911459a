/*
 * Appends one page of search results to the list on the search screen and ignores any reply that
 * belongs to an older search.
 */
package app.sap.callback;

import com.calnovik.sap.activity.SearchActivity;
import com.calnovik.sap.models.ResponseSAP;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchCallback implements Callback<ResponseSAP> {

    public final SearchActivity activity;
    /**
     * Copy of searchGeneration taken when the callback is created. If the screen's counter has
     * changed since then, the reply fails the check in both methods and is dropped.
     */
    public final int generation;

    public SearchCallback(SearchActivity activity) {
        this.activity = activity;
        this.generation = activity.searchGeneration;
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        if (generation != activity.searchGeneration) return;
        if(response.body() != null) {
            if(response.body().isStatus()) {
                activity.isLastPage = response.body().isLastPage();
                // The loading footer is removed before the items are added and put back only when
                // more pages remain, so it stays the last row. isLoading is cleared so the next
                // page can be requested.
                activity.adapter.removeLoadingFooter();
                activity.isLoading = false;
                activity.adapter.addAll(response.body().getListTicket());
                if(!activity.isLastPage) activity.adapter.addLoadingFooter();
                else activity.adapter.loadingFooterShown = false;
            } else {
                // A false status or a missing body turns the footer into a retry row with the
                // message, and isLoading is left unchanged.
                activity.adapter.showRetry(true,response.body().getRemarks());
            }

        } else {
            activity.adapter.showRetry(true,"Failed connecting to server");
        }
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {
        if (generation != activity.searchGeneration) return;
        activity.adapter.showRetry(true, "Failed connecting to server");
    }
}
