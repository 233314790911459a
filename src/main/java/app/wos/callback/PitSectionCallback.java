/*
 * Fills the pit spinner on the create-WO screen with a placeholder entry followed by every pit in
 * the response, in response order and with duplicates kept. An empty list, an error status or a
 * network failure leaves the spinner unchanged.
 */
package app.wos.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsMapingPitSection;
import com.calnovik.general.mtbu.wos.activity.WosCreateWOActivity;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PitSectionCallback implements Callback<List<ClsMapingPitSection>> {

    public final WosCreateWOActivity activity;

    public PitSectionCallback(final WosCreateWOActivity wosCreateWOActivity) {
        activity = wosCreateWOActivity;
    }

    @Override
    public void onResponse(Call<List<ClsMapingPitSection>> call, Response<List<ClsMapingPitSection>> response) {
        if (response.isSuccessful()) {
            List<ClsMapingPitSection> items = response.body();
            if (items.size() > 0) {
                ClsMapingPitSection res = items.get(0);

                // The placeholder goes first, so index 0 is never a real pit; for example, two
                // rows give three entries, with the pits at positions 1 and 2.
                ArrayList<String> data = ViewUtils.listOfOne("- Pilih Pit -");

                for (ClsMapingPitSection list : items) {
                    data.add(list.getPit());
                }

                // The adapter is stored in the activity's materialAdapter field and attached to
                // spn_pit.
                activity.materialAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, data);
                activity.materialAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                activity.spn_pit.setAdapter(activity.materialAdapter);
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsMapingPitSection>> call, Throwable t) {

    }

}
