/*
 * Retrofit callback that shows a unit's 30-minute productivity records in a LostTimeFragment. A
 * non-empty list is bound to the fragment's recycler through a new ProductivityAdapter whose item
 * listener does nothing, and the progress panel is hidden. An unsuccessful status or a transport
 * failure falls back to fragment.refreshList(), which shows locally stored lost-time rows instead.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.tcal.model.ClsProductivity30Menit;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LostTimeCallback implements Callback<List<ClsProductivity30Menit>> {
    public final LostTimeFragment fragment;

    public LostTimeCallback(LostTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<ClsProductivity30Menit>> call, Response<List<ClsProductivity30Menit>> response) {
        if (response.isSuccessful()) {
            List<ClsProductivity30Menit> listHM = response.body();

            // An empty list goes to the no-data panel, not the local fallback; only errors and
            // failures reach refreshList.
            if (listHM.size() > 0) {
                fragment.productivityAdapter = new ProductivityAdapter(fragment.getActivity(), listHM,
                        new ProductivityAdapter.ProductivityItemListener() {
                            @Override
                            public void onProductivitySelected(ClsProductivity30Menit productivity) {

                            }
                        });

                fragment.recycler.setAdapter(fragment.productivityAdapter);
                fragment.recycler.setVisibility(View.VISIBLE);

                fragment.progressLayout.setVisibility(View.GONE);
            } else {
                fragment.progressLayout.setVisibility(View.GONE);
                fragment.recycler.setVisibility(View.GONE);
                fragment.noDataLayout.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.refreshList();
        }
    }

    @Override
    public void onFailure(Call<List<ClsProductivity30Menit>> call, Throwable t) {
        fragment.refreshList();
    }
}
