/*
 * Fills the pit spinner on PeltenexAreaOnOff from a server list of pits. On a successful reply it
 * collects each item's pit value once, in first-seen order, into a new ArrayAdapter. That adapter
 * is stored as the activity's spinnerAdapter and set on pitSpinner. An empty list leaves the
 * spinner unchanged, and an exception inside the try, such as from a null body, is only logged.
 * Unsuccessful replies and network failures change nothing.
 */
package app.peltenex.listener;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.peltenex.activity.PeltenexAreaOnOff;
import com.calnovik.general.mtbu.peltenex.model.ClsPit;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class OnOffPitCallback implements Callback<List<ClsPit>> {

    public final PeltenexAreaOnOff activity;

    public OnOffPitCallback(PeltenexAreaOnOff activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsPit>> call, Response<List<ClsPit>> response) {
        if (response.isSuccessful()) {
            List<ClsPit> value = response.body();
            try {
                List<String> category = new ArrayList<>();
                if (value.size() > 0) {
                    // For example, pits P1, P2, P1 give the entries P1, P2. The order follows the
                    // server list, and repeats are dropped through a linear contains check.
                    for (ClsPit dataList : value) {
                        if (!category.contains(dataList.getPit())) {
                            category.add(dataList.getPit());
                        }
                    }
                    activity.spinnerAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, category);
                    activity.spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.pitSpinner.setAdapter(activity.spinnerAdapter);
                    // Both methods of the listener attached here are empty, so picking a pit
                    // triggers no action from this callback.
                    activity.pitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }

            } catch (Exception ex) {
                // A null body makes value.size() throw, and that exception is caught here; the
                // spinner keeps whatever adapter it had before.
                ViewUtils.logDebugException(ex, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsPit>> call, Throwable t) {

    }
}
