/*
 * Feeds one page of tickets into the ListTiket adapter and manages the paging footer. Errors
 * appear as a retry row inside the list rather than as a dialog, showing either the server's
 * remarks or a fixed text.
 */
package app.tiket.callback;

import com.calnovik.general.jiep.help_desk.activity.ListTiket;
import com.calnovik.general.model.ClsHelpDesk;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    public class ListTiketCallback implements Callback<ClsHelpDesk.ResponseHelpDesk> {

        public final ListTiket activity;

        public ListTiketCallback(ListTiket activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(Call<ClsHelpDesk.ResponseHelpDesk> call, Throwable t) {
            activity.adapter.showRetry(true, "Failed connecting to server");
        }

        @Override
        public void onResponse(Call<ClsHelpDesk.ResponseHelpDesk> call, Response<ClsHelpDesk.ResponseHelpDesk> response) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    activity.lastPage = response.body().isLastPage();
                    // The footer is removed before the new rows are appended and is added back
                    // only if more pages follow, so it ends up after them. On the final page the
                    // footer-shown flag is cleared instead.
                    activity.adapter.removeLoadingFooter();
                    activity.loading = false;
                    activity.adapter.addAll(response.body().getListTicket());
                    if (!activity.lastPage) {
                        activity.adapter.addLoadingFooter();
                    } else activity.adapter.loadingFooterShown = false;
                }
                else activity.adapter.showRetry(true, response.body().getRemarks());
            } else activity.adapter.showRetry(true, "Failed connecting to server");
        }
    }
