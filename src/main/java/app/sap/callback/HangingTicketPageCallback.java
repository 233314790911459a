/*
 * Appends one page of tickets to the HangingTicket list adapter. When the request fails, the body
 * is null or the status is false, it has the adapter show a retry row with a message instead.
 * Paging state lives on the activity, and lastPage and loading are updated here for the next page
 * request.
 */
package app.sap.callback;

import com.calnovik.sap.activity.HangingTicket;
import com.calnovik.sap.models.ResponseSAP;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HangingTicketPageCallback implements Callback<ResponseSAP> {

    public final HangingTicket activity;

    public HangingTicketPageCallback(HangingTicket activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {
        activity.adapter.showRetry(true, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.");
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        if (response.body() != null) {
            if (response.body().isStatus()) {
                activity.lastPage = response.body().isLastPage();
                // The footer is removed before the new rows are added, so it does not end up
                // between old and new rows. It is put back afterwards only while more pages
                // remain.
                activity.adapter.removeLoadingFooter();
                activity.loading = false;
                activity.adapter.addAllReviews(response.body().getListTicket());
                if (!activity.lastPage) activity.adapter.addLoadingFooter();
                else activity.adapter.setShowLoading(false);
            } else activity.adapter.showRetry(true, response.body().getRemarks());
        } else {
            activity.adapter.showRetry(true, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.");
        }
    }
}
