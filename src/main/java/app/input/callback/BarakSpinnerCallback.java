/*
 * Fills the SidameInput barak spinner from a list response, putting a placeholder entry before the
 * returned BARAK_NO values.
 */
package app.input.callback;

import android.widget.ArrayAdapter;

import com.calnovik.onepama.R;
import com.calnovik.optrack.activity.SidameInput;
import com.calnovik.optrack.model.ClsSidameBarak;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BarakSpinnerCallback implements Callback<List<ClsSidameBarak>> {

    public final SidameInput activity;

    public BarakSpinnerCallback(SidameInput activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsSidameBarak>> call, Throwable t) {

    }

    @Override
    public void onResponse(Call<List<ClsSidameBarak>> call, Response<List<ClsSidameBarak>> response) {
        if (response.isSuccessful()) {
            List<ClsSidameBarak> list = response.body();
            // An empty list leaves the spinner as it was.
            if (list.size() > 0) {
                List<String> barakSpin = new ArrayList<>();
                // The placeholder takes position 0, so spinner position n maps to list element
                // n-1; three returned rows give four spinner entries.
                barakSpin.add("- Pilih Barak -");
                for (ClsSidameBarak clsBarak : list) {
                    barakSpin.add(clsBarak.getBARAK_NO());
                }

                // activity.adapter is also written by KategoriSpinnerCallback, so the field holds
                // whichever adapter was built last, while each spinner keeps the one it was given.
                activity.adapter = new ArrayAdapter<>(activity, R.layout.item_spinner, barakSpin);
                activity.adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                activity.barakSpinner.setAdapter(activity.adapter);
            }
        }
    }
}
