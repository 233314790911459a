/*
 * Fills the SidameInput category spinner from a list response, putting a placeholder entry before
 * the returned KATEGORI values. It shares the activity.adapter field with BarakSpinnerCallback.
 */
package app.input.callback;

import android.widget.ArrayAdapter;

import com.calnovik.onepama.R;
import com.calnovik.optrack.activity.SidameInput;
import com.calnovik.optrack.model.ClsSidameKategori;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KategoriSpinnerCallback implements Callback<List<ClsSidameKategori>> {

    public final SidameInput activity;

    public KategoriSpinnerCallback(SidameInput activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsSidameKategori>> call, Throwable t) {

    }

    @Override
    public void onResponse(Call<List<ClsSidameKategori>> call, Response<List<ClsSidameKategori>> response) {
        if (response.isSuccessful()) {
            List<ClsSidameKategori> list = response.body();

            // An empty list leaves the category spinner unchanged.
            if (list.size() > 0) {
                ClsSidameKategori sidameKategori = list.get(0);
                List<String> strings = new ArrayList<>();
                // The placeholder sits at position 0, so spinner position n maps to list element
                // n-1; two categories give three entries.
                strings.add("- Pilih Kategori -");
                for (ClsSidameKategori kategori : list) {
                    strings.add(kategori.getKATEGORI());
                }

                // Assigning activity.adapter overwrites any adapter BarakSpinnerCallback stored
                // there; the barak spinner keeps its own adapter.
                activity.adapter = new ArrayAdapter<>(activity, R.layout.item_spinner, strings);
                activity.adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                activity.categorySpinner.setAdapter(activity.adapter);
            }
        }
    }
}
