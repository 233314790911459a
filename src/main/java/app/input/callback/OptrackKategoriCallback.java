/*
 * Retrofit callback that fills the activity's category spinner from a list of
 * ClsOptrackListAbsKategori. On a successful, non-empty response it builds a string list: a fixed
 * first entry, then each item's KATEGORI. That list backs an ArrayAdapter that is stored in
 * activity.spinnerAdapter and set on categorySpinner. An empty list, an unsuccessful status or a
 * network failure leaves the spinner unchanged.
 */
package app.input.callback;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.optrack.activity.OptrackInputAbs;
import com.calnovik.optrack.model.ClsOptrackListAbsKategori;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OptrackKategoriCallback implements Callback<List<ClsOptrackListAbsKategori>> {
    public final OptrackInputAbs activity;

    public OptrackKategoriCallback(OptrackInputAbs activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsOptrackListAbsKategori>> call, Response<List<ClsOptrackListAbsKategori>> response) {
        if (response.isSuccessful()) {
            List<ClsOptrackListAbsKategori> res = response.body();
            if (res.size() > 0){
                ClsOptrackListAbsKategori field = res.get(0);
                // The fixed entry sits at index 0, so spinner position n maps to res.get(n - 1),
                // and three categories give four entries. listOfOne must return a modifiable list
                // because entries are appended below.
                List<String> list = ViewUtils.listOfOne("- Pilih Keterangan StandBy -");
                for ( ClsOptrackListAbsKategori item : res){
                    list.add(item.getKATEGORI());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity,
                        R.layout.item_spinner, list);
                adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                // OptrackLokasiCallback writes the same field, so spinnerAdapter ends up holding
                // whichever of the two responses was handled last.
                activity.spinnerAdapter = adapter;
                activity.categorySpinner.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsOptrackListAbsKategori>> call, Throwable t) {

    }
}
