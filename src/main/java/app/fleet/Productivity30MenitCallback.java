/*
 * Loads 30-minute productivity rows into LosttimeListFragment. A successful reply with rows is
 * shown through a ProductivityAdapter, kept in the fragment's adapterHolder, whose selection
 * listener does nothing. An empty reply hides the list and shows the no-data panel. A non-success
 * status or a network failure shows no error panel; it falls back to the fragment's loadLosttimes.
 * Both display branches hide the loading panel.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.tcal.model.ClsProductivity30Menit;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Productivity30MenitCallback implements Callback<List<ClsProductivity30Menit>> {

    public final LosttimeListFragment fragment;

    public Productivity30MenitCallback(LosttimeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<ClsProductivity30Menit>> call, Response<List<ClsProductivity30Menit>> response) {
        if (response.isSuccessful()) {
            List<ClsProductivity30Menit> list = response.body();
            if (list.size() > 0) {
                fragment.adapterHolder = new ProductivityAdapter(fragment.getActivity(), list, new ProductivityAdapter.ProductivityItemListener() {
                    @Override
                    public void onProductivitySelected(ClsProductivity30Menit data) {

                    }
                });
                fragment.recyclerView.setAdapter(fragment.adapterHolder);
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.loadingLayout.setVisibility(View.GONE);
            } else {
                fragment.loadingLayout.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.noDataLayout.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.loadLosttimes();
        }
    }

    @Override
    public void onFailure(Call<List<ClsProductivity30Menit>> call, Throwable t) {
        fragment.loadLosttimes();
    }
}
