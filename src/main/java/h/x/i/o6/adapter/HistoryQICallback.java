/*
 * Handles the result of one history page request and writes it into the HistoryQI screen's adapter
 * and paging flags. A successful body updates lastPage, hasMore and loadingMore and appends the
 * page's rows. A network failure, a null body or a body whose status is false turns the footer
 * into the retry panel with a resource message.
 */
package h.x.i.o6.adapter;

import com.calnovik.general.jiep.history_qi.HistoryQI;
import com.calnovik.general.jiep.history_qi.model.ClsHistoryQI;
import com.calnovik.onepama.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryQICallback implements Callback<ClsHistoryQI> {
    public final HistoryQI historyQI;

    public HistoryQICallback(HistoryQI historyQI) {
         this.historyQI = historyQI;
    }

    @Override
    public void onFailure(Call<ClsHistoryQI> call, Throwable t) {
        // A transport failure shows the generic failure text, not the exception's own message.
        historyQI.adapter.showRetry(true, historyQI.getResources().getString(R.string.failed_desc));
    }

    @Override
    public void onResponse(Call<ClsHistoryQI> call, Response<ClsHistoryQI> response) {
        ClsHistoryQI r = response.body();

        if (r != null) {
            if (r.isStatus()) {
                // The footer stays only while the server reports that more pages remain.
                historyQI.lastPage = r.isLastPage();
                historyQI.adapter.hasMore = !historyQI.lastPage;
                historyQI.adapter.notifyDataSetChanged();
                historyQI.loadingMore = false;
                historyQI.adapter.items.addAll(r.getData());

                if (!historyQI.lastPage) {
                    historyQI.adapter.hasMore = true;
                }
            } else {
                // A response marked unsuccessful shows the generic failure text.
                historyQI.adapter.showRetry(true, historyQI.getResources().getString(R.string.failed_desc));
            }
        } else {
            // Retrofit gives a null body for a non-2xx response, so that case shows the
            // bad_gateway text.
            historyQI.adapter.showRetry(true, historyQI.getResources().getString(R.string.bad_gateway));
        }
    }
}
