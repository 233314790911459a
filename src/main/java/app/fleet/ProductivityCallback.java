/*
 * Receives a Retrofit list of 30-minute productivity records and switches a LostTimeMainFragment
 * between its list view and its empty view. On a successful non-empty body it builds a
 * ProductivityAdapter2, stores it in the fragment's lostTimeDataHolder and attaches it to
 * recycler. On an empty body it shows noDataLayout instead. Both outcomes hide progressLayout,
 * while an unsuccessful response changes no view.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.tcal.model.ClsProductivity30Menit;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductivityCallback implements Callback<List<ClsProductivity30Menit>> {
    public final LostTimeMainFragment lostTimeMainFragment;

    public ProductivityCallback(LostTimeMainFragment lostTimeMainFragment) {

        this.lostTimeMainFragment = lostTimeMainFragment;
    }


    @Override
    public void onResponse(Call<List<ClsProductivity30Menit>> call, Response<List<ClsProductivity30Menit>> response) {
        if (response.isSuccessful()) {

            List<ClsProductivity30Menit> prodties = response.body();
            if (prodties.size() > 0) {
                // getActivity() supplies the adapter's Context; it returns null once the fragment
                // is detached. The listener interface needs no methods, so an empty anonymous
                // instance is enough.
                lostTimeMainFragment.lostTimeDataHolder = new ProductivityAdapter2(
                        lostTimeMainFragment.getActivity(), prodties, new ProductivityAdapter2.ProductivityListener() {
                });
                lostTimeMainFragment.recycler.setAdapter(lostTimeMainFragment.lostTimeDataHolder);
                lostTimeMainFragment.recycler.setVisibility(View.VISIBLE);
                lostTimeMainFragment.progressLayout.setVisibility(View.GONE);

            } else {
                // Hiding the recycler as well as the progress layout leaves only the no-data view
                // on screen.
                lostTimeMainFragment.progressLayout.setVisibility(View.GONE);
                lostTimeMainFragment.recycler.setVisibility(View.GONE);
                lostTimeMainFragment.noDataLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onFailure(Call<List<ClsProductivity30Menit>> call, Throwable t) {

    }
}
