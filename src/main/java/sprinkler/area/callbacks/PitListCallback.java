/*
 * Fills the pit dropdown on the SprinklerAreaOnOff screen from a list of ClsPit records. It
 * collects each distinct pit name in first-seen order and wraps the names in an ArrayAdapter. That
 * adapter is stored in the activity's spinnerAdapter field and set on its pitSpinner. A selection
 * listener whose handlers do nothing is also installed. Unsuccessful responses and network
 * failures leave the spinner untouched.
 */
package sprinkler.area.callbacks;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.peltenex.model.ClsPit;
import com.calnovik.general.mtbu.sprinkler.activity.SprinklerAreaOnOff;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PitListCallback implements Callback<List<ClsPit>> {
    public final SprinklerAreaOnOff sprinklerActivity;

    public PitListCallback(SprinklerAreaOnOff sprinklerActivity) {
        this.sprinklerActivity = sprinklerActivity;
    }

    @Override
    public void onResponse(Call<List<ClsPit>> call, Response<List<ClsPit>> response) {
        if (response.isSuccessful()) {
            final List<ClsPit> pits = response.body();
            try {
                final ArrayList<String> pitlist = new ArrayList<>();
                // An empty response keeps whatever adapter the spinner already had instead of
                // clearing it.
                if (pits.size() >0){
                    for (ClsPit pit : pits){
                        // Duplicate pit names are skipped by a linear scan, so pits P1, P2, P1
                        // produce two entries, P1 then P2.
                        if (!pitlist.contains(pit.getPit())){
                            pitlist.add(pit.getPit());
                        }
                    }

                    //collect pit to set view
                    sprinklerActivity.spinnerAdapter = new ArrayAdapter<>(sprinklerActivity, R.layout.temp_item_spinner3, pitlist);
                    sprinklerActivity.spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    // Setting the adapter is what makes the names appear; the field assignment
                    // above only keeps a reference on the activity.
                    sprinklerActivity.pitSpinner.setAdapter(sprinklerActivity.spinnerAdapter);
                    // Both handlers are empty, so picking a pit triggers no work here; the chosen
                    // pit has to be read from the spinner elsewhere.
                    sprinklerActivity.pitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                        }
                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                        }
                    });

                }
            } catch (Exception e){
                // Any exception while filling the spinner is logged and swallowed, leaving the
                // previous spinner contents.
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsPit>> call, Throwable t) {

    }
}
