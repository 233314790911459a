/*
 * Fills the category spinner of the repair order form from a list of categories. A placeholder
 * entry goes first and each category name follows. Then a new ArrayAdapter over the activity's
 * list is set on the spinner, and the progress layout is hidden on every outcome.
 */
package app.repairorder.callback;

import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.ro.activity.RoInputRepairOrderActivity;
import com.calnovik.onepama.indo.ro.model.ClsKategori;

import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KategoriCallback implements Callback<List<ClsKategori>> {

    public final RoInputRepairOrderActivity activity;

    public KategoriCallback(RoInputRepairOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsKategori>> call, Throwable t) {
        Log.d("RO Kategori :", t.toString());
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsKategori>> call, Response<List<ClsKategori>> response) {

        // On an unsuccessful response the HTTP code is logged and the progress layout is hidden.
        if (response.isSuccessful()) {
            List<ClsKategori> cardList = response.body();
            try {
                // The placeholder takes index 0, so the categories start at index 1. The list is
                // not cleared first, so another response appends a second placeholder and set.
                activity.kategoriList.add("- pilih -");
                // A null body throws here after the placeholder was added; the exception is logged
                // and no adapter is set on the spinner.
                for (ClsKategori kategori : cardList) {
                    activity.kategoriList.add(kategori.getKategori().toString());

                }
                activity.kategoriAdapter = new ArrayAdapter<>(activity, R.layout.item_spinner, activity.kategoriList);
                activity.kategoriAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                activity.kategoriSpinner.setAdapter(activity.kategoriAdapter);
            } catch (Exception e) {
                ViewUtils.logExceptionWithPrefix(" ", e, "Error CAS :");
            }

              activity.progressLayout.setVisibility(View.GONE);
        } else {
            Log.d("RO Kategori :", "HTTP " + response.code());
            activity.progressLayout.setVisibility(View.GONE);
        }

    }
}
