/*
 * Fills the ValidasiDeklarasi screen from a server response carrying a list of approval
 * declarations. onResponse ends in one of four visible states. A non-empty list shows the list
 * with its filter bar, and a null or empty list shows the no-data layout. A false status shows the
 * connection-failure layout. Any exception shows the failure layout with an alert. Every path,
 * onFailure included, stops the swipe-refresh spinner and hides the loading layout. The fetched
 * list is stored on the activity as allDeclarations and handed to a new DeklarasiAdapter.
 */
package app.zenvodex.callbacks;

import android.view.View;

import androidx.annotation.NonNull;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.dckk.activity.ValidasiDeklarasi;
import com.calnovik.onepama.brcb.dckk.model.GetResponData;

import app.util.ApiContainer;

import app.zenvodex.adapter.DeklarasiAdapter;
import app.zenvodex.adapter.ValidasiListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidasiDeklarasiCallback implements Callback<GetResponData> {
    public final ValidasiDeklarasi validasi;

    public ValidasiDeklarasiCallback(ValidasiDeklarasi validasi) {
        this.validasi = validasi;
    }

    @Override
    public void onFailure(@NonNull Call<GetResponData> call, @NonNull Throwable t) {
        // getMessage() can be null, so it is converted with String.valueOf before the layout updates below.
        ApiContainer.showAlertQuiet(validasi, "Info", String.valueOf(t.getMessage()), R.drawable.ic_info);

        // These five view changes match the catch in onResponse, so a failed call and a thrown
        // exception leave the screen looking the same.
        this.validasi.failedConnectLayout.setVisibility(View.VISIBLE);
        this.validasi.loadingLayout.setVisibility(View.GONE);
        this.validasi.swipeRefresh.setRefreshing(false);
        this.validasi.nestedScrollView.setVisibility(View.GONE);
        this.validasi.filterLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(@NonNull Call<GetResponData> call, @NonNull Response<GetResponData> response) {
        try {
            if (response.body().isStatus()) {
                // The list is stored before it is checked, so allDeclarations is also set to null
                // or empty results and replaces any earlier list.
                this.validasi.allDeclarations = response.body().getListApprovalHcnoi();
                if (this.validasi.allDeclarations != null) {

                    int countList = this.validasi.allDeclarations.size();
                    if (countList > 0) {
                        // The anonymous listener overrides nothing, so the adapter gets only what
                        // ValidasiListener itself defines.
                        ValidasiListener listener = new ValidasiListener() {
                        };
                        // A new adapter is built on each non-empty load and given the same list
                        // object held in allDeclarations.
                        this.validasi.listAdapter = new DeklarasiAdapter(this.validasi, this.validasi.allDeclarations, listener);

                        this.validasi.recyclerView.setAdapter(this.validasi.listAdapter);
                        this.validasi.listAdapter.notifyDataSetChanged();

                        this.validasi.loadingLayout.setVisibility(View.GONE);
                        this.validasi.failedConnectLayout.setVisibility(View.GONE);
                        this.validasi.noDataLayout.setVisibility(View.GONE);
                        // The scroll container and filter bar are made visible only here, when at
                        // least one item arrived.
                        this.validasi.nestedScrollView.setVisibility(View.VISIBLE);
                        this.validasi.filterLayout.setVisibility(View.VISIBLE);

                        this.validasi.recyclerView.setVisibility(View.VISIBLE);
                        this.validasi.swipeRefresh.setRefreshing(false);
                    } else {
                        // An empty list and a null list (below) produce the same no-data state,
                        // with the failure layout hidden.
                        this.validasi.loadingLayout.setVisibility(View.GONE);
                        this.validasi.failedConnectLayout.setVisibility(View.GONE);
                        this.validasi.noDataLayout.setVisibility(View.VISIBLE);
                        this.validasi.nestedScrollView.setVisibility(View.GONE);
                        this.validasi.swipeRefresh.setRefreshing(false);
                        this.validasi.filterLayout.setVisibility(View.GONE);
                    }
                } else {
                    this.validasi.loadingLayout.setVisibility(View.GONE);
                    this.validasi.failedConnectLayout.setVisibility(View.GONE);
                    this.validasi.noDataLayout.setVisibility(View.VISIBLE);
                    this.validasi.nestedScrollView.setVisibility(View.GONE);
                    this.validasi.swipeRefresh.setRefreshing(false);
                    this.validasi.filterLayout.setVisibility(View.GONE);
                }
            } else {
                // A false status is shown as a connection failure without an alert, and
                // noDataLayout is not touched, so it keeps whatever visibility it had.
                this.validasi.loadingLayout.setVisibility(View.GONE);
                this.validasi.failedConnectLayout.setVisibility(View.VISIBLE);
                this.validasi.nestedScrollView.setVisibility(View.GONE);
                this.validasi.swipeRefresh.setRefreshing(false);
                this.validasi.filterLayout.setVisibility(View.GONE);
            }
        } catch(Exception e) {
            // Any exception here, including a null body, shows a dialog and the error layout,
            // and stops the loading layout and refresh spinner.
            ApiContainer.showAlertQuiet(validasi, "Info", String.valueOf(e.getMessage()), R.drawable.ic_info);
            this.validasi.failedConnectLayout.setVisibility(View.VISIBLE);
            this.validasi.loadingLayout.setVisibility(View.GONE);
            this.validasi.swipeRefresh.setRefreshing(false);
            this.validasi.nestedScrollView.setVisibility(View.GONE);
            this.validasi.filterLayout.setVisibility(View.GONE);
        }

    }
}
