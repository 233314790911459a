/*
 * Retrofit callback for the inspection history screen that switches among three layouts: failed
 * connection, progress and main content. A null body, a false status or a network failure each
 * show the failed-connection layout. Success shows the content, then either the list or the
 * no-data layout.
 */
package app.p2h.inspection.listener;

import android.view.View;

import com.calnovik.general.jiep.p2h.activity.P2HHistory;
import com.calnovik.general.model.ResponseP2H;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class P2HHistoryCallback implements Callback<ResponseP2H> {
    public final P2HHistory history;

    public P2HHistoryCallback(P2HHistory history) {
        this.history = history;
    }

    @Override
    public void onFailure(Call<ResponseP2H> call, Throwable t) {
        history.failedConnectLayout.setVisibility(View.VISIBLE);
        history.progressLayout.setVisibility(View.GONE);
        history.masterLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ResponseP2H> call, Response<ResponseP2H> response) {
        if (response.body() != null) {
            if (response.body().isStatus()) {
                history.failedConnectLayout.setVisibility(View.GONE);
                history.progressLayout.setVisibility(View.GONE);
                history.masterLayout.setVisibility(View.VISIBLE);
                // An empty result shows the no-data layout and leaves the old entries in histories
                // untouched.
                if (response.body().getListHistory().size() > 0) {
                    history.recyclerView.setVisibility(View.VISIBLE);
                    history.noDataLayout.setVisibility(View.GONE);
                    // Clears and refills the same list rather than replacing it, since the adapter
                    // holds that list and is then told to redraw.
                    history.histories.clear();
                    history.histories.addAll(response.body().getListHistory());
                    history.adapter.notifyDataSetChanged();
                }else{
                    history.recyclerView.setVisibility(View.GONE);
                    history.noDataLayout.setVisibility(View.VISIBLE);
                }
            }else{
                history.failedConnectLayout.setVisibility(View.VISIBLE);
                history.progressLayout.setVisibility(View.GONE);
                history.masterLayout.setVisibility(View.GONE);
            }
        }else{
            history.failedConnectLayout.setVisibility(View.VISIBLE);
            history.progressLayout.setVisibility(View.GONE);
            history.masterLayout.setVisibility(View.GONE);
        }
    }
}
