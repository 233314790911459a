/*
 * Fills the PACListWo RecyclerView from a Retrofit response holding ClsPACListWo rows and switches
 * its progress, no-data and connection-failure layouts. With a successful response and at least
 * one row, a PacListWoAdapter with an empty item listener is set and the list shown. With zero
 * rows only the no-data layout is shown.
 */
package app.pac.handler;

import android.view.View;

import com.calnovik.general.mtbu.pac.activity.PACListWo;
import com.calnovik.general.mtbu.pac.model.ClsPACListWo;

import java.util.List;

import app.pac.adapter.PacListWoAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PacListWoCallback implements Callback<List<ClsPACListWo>> {
    public final PACListWo listWo;

    public PacListWoCallback(PACListWo listWo) {
        this.listWo = listWo;
    }

    @Override
    public void onResponse(Call<List<ClsPACListWo>> call, Response<List<ClsPACListWo>> response) {
        if (response.isSuccessful()) {

            final List<ClsPACListWo> listWoList = response.body();
            if (listWoList.size() > 0) {

                if (listWoList.size() > 0) {
                    final PacListWoAdapter adapter = new PacListWoAdapter(listWoList,
                            new PacListWoAdapter.ItemClickListener() {
                            });
                    listWo.recyclerView.setAdapter(adapter);
                    // Visibility changes after setAdapter, so the rows are ready when the list
                    // appears.
                    listWo.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    listWo.noDataLayout.setVisibility(View.VISIBLE);
                    listWo.bantuanLayout.setVisibility(View.GONE);
                    listWo.recyclerView.setVisibility((View.GONE));
                }
            } else {
                listWo.noDataLayout.setVisibility(View.VISIBLE);
            }

            // Hidden whether or not rows arrived, which ends the loading state for both successful
            // outcomes.
            listWo.progressLayout.setVisibility(View.GONE);
        } else {
            // An HTTP error status shows the no-data layout and hides the connection-failure
            // layout.
            listWo.noDataLayout.setVisibility(View.VISIBLE);
            listWo.failedConnectLayout.setVisibility(View.GONE);
            listWo.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsPACListWo>> call, Throwable t) {
        // A call that never got a response shows the connection-failure layout and stops the
        // progress layout.
        listWo.failedConnectLayout.setVisibility(View.VISIBLE);
        listWo.progressLayout.setVisibility(View.GONE);
    }
}
