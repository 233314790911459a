/*
 * Fills LemonDetailActivity's category spinner from a server list. On a 2xx reply it appends each
 * category's getJenis text to kategoriList, binds a new ArrayAdapter over that list to
 * spinnerKategori, and selects kategoriPosition. A non-2xx reply or a transport failure leaves the
 * spinner unchanged.
 */
package app.lemon.history;

import android.widget.ArrayAdapter;

import com.calnovik.general.jiep.cuti_lemon.activity.LemonDetailActivity;
import com.calnovik.general.jiep.cuti_lemon.model.ClsLemoKategoriCuti;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KategoriLoadCallback implements Callback<List<ClsLemoKategoriCuti>> {
    public final LemonDetailActivity activity;

    public KategoriLoadCallback(LemonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsLemoKategoriCuti>> call, Response<List<ClsLemoKategoriCuti>> response) {
        if (response.isSuccessful()) {
            List<ClsLemoKategoriCuti> kategoriCutis = response.body();
            for (ClsLemoKategoriCuti kategoriCuti : kategoriCutis) {
                activity.kategoriList.add(kategoriCuti.getJenis());
            }
            // The adapter is built over kategoriList, so spinner positions match that list's
            // indexes.
            ArrayAdapter adapter1 = new ArrayAdapter(activity, R.layout.temp_item_spinner, activity.kategoriList);
            adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.spinnerKategori.setAdapter(adapter1);
            // Selection runs after setAdapter because a position means something only once the
            // spinner has items; for example, a kategoriPosition of 0 picks the first category
            // loaded.
            activity.spinnerKategori.setSelection(activity.kategoriPosition);
        }
    }

    @Override
    public void onFailure(Call<List<ClsLemoKategoriCuti>> call, Throwable t) {

    }
}
