/*
 * Retrofit callback that fills OptrackInputAbs.locationSpinner with location names. A successful,
 * non-empty response becomes a list made of a fixed first entry followed by each LOKASI in
 * response order. That list backs an ArrayAdapter, which is assigned to the activity's
 * spinnerAdapter and set on the spinner. Failures and empty results leave the spinner as it was.
 */
package app.input.callback;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.optrack.activity.OptrackInputAbs;
import com.calnovik.optrack.model.ClsOptrackLokasi;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OptrackLokasiCallback implements Callback<List<ClsOptrackLokasi>> {
    public final OptrackInputAbs activity;

    public OptrackLokasiCallback(OptrackInputAbs activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsOptrackLokasi>> call, Response<List<ClsOptrackLokasi>> response) {
        if (response.isSuccessful()) {
            List<ClsOptrackLokasi> res = response.body();
            if (res.size() > 0){
                ClsOptrackLokasi field = res.get(0);
                // With the fixed entry at index 0, two locations give three spinner entries, and
                // position 1 is the first location.
                List<String> list = ViewUtils.listOfOne("- Pilih Lokasi -");
                for ( ClsOptrackLokasi item : res){
                    list.add(item.getLOKASI());
                }
                ArrayAdapter<String> adapter1 = new ArrayAdapter<>(activity,
                        R.layout.item_spinner, list);
                adapter1.setDropDownViewResource(R.layout.spinner_dropdown_item);
                // This overwrites any adapter that OptrackKategoriCallback stored in the same
                // field.
                activity.spinnerAdapter = adapter1;
                activity.locationSpinner.setAdapter(adapter1);
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsOptrackLokasi>> call, Throwable t) {

    }
}
