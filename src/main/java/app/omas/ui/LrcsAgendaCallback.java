/*
 * Fills the LRCS agenda screen from a Retrofit list response by writing straight into the
 * activity's public views and adapter field. A 2xx response with at least one item builds an
 * LrcsAdapter and shows the RecyclerView, while an empty list shows the no-data layout. A non-2xx
 * status, a network failure or any exception while handling the body shows the failed-connection
 * layout. The progress layout is hidden on every one of these paths.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.ListLRCSAgenda;
import com.calnovik.omas.model.ClsLRCS;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LrcsAgendaCallback implements Callback<List<ClsLRCS>> {

    public final ListLRCSAgenda agendaActivity;

    public LrcsAgendaCallback(ListLRCSAgenda agendaActivity) {
        this.agendaActivity = agendaActivity;
    }

    @Override
    public void onFailure(Call<List<ClsLRCS>> call, Throwable t) {
        agendaActivity.failedConnectLayout.setVisibility(View.VISIBLE);
        agendaActivity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsLRCS>> call, Response<List<ClsLRCS>> response) {
        // isSuccessful is true only for HTTP 2xx codes.
        if (response.isSuccessful()) {
            try {
                // A 2xx reply without a body gives null here, so size() throws and the catch shows
                // the failure layout.
                List<ClsLRCS> list = response.body();
                if (list.size() > 0) {
                    if (list.size() > 0 ) {
                        // The anonymous ItemListener overrides nothing, so the adapter gets the
                        // interface's default behaviour.
                        agendaActivity.lrcsAdapter = new LrcsAdapter(agendaActivity, list, agendaActivity.activityType, new LrcsAdapter.ItemListener() {
                        });
                        agendaActivity.lrcsAdapter.notifyDataSetChanged();
                        agendaActivity.recyclerView.setAdapter(agendaActivity.lrcsAdapter);
                        agendaActivity.recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        agendaActivity.noDataLayout.setVisibility(View.VISIBLE);
                        agendaActivity.recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // The RecyclerView's visibility is left as it was on this path.
                    agendaActivity.noDataLayout.setVisibility(View.VISIBLE);
                }
                // These run only when no exception occurred above; a throw shows the failure
                // layout instead.
                agendaActivity.failedConnectLayout.setVisibility(View.GONE);
                agendaActivity.progressLayout.setVisibility(View.GONE);
            } catch (Exception ignore) {
                agendaActivity.failedConnectLayout.setVisibility(View.VISIBLE);
                agendaActivity.progressLayout.setVisibility(View.GONE);
            }
        } else {
            agendaActivity.failedConnectLayout.setVisibility(View.VISIBLE);
            agendaActivity.progressLayout.setVisibility(View.GONE);
        }
    }
}
