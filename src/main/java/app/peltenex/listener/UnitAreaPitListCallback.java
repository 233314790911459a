/*
 * Fills the categorySpinner of a PeltenexUnitAreaList screen with pit names from a server list. On
 * a successful, non-empty response it keeps each distinct pit in first-seen order and stores a new
 * ArrayAdapter in the list's categoryAdapter field. It binds that adapter to categorySpinner with
 * a listener that does nothing. There is no placeholder, so the first pit returned becomes the
 * spinner's default selection.
 */
package app.peltenex.listener;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.peltenex.activity.PeltenexUnitAreaList;
import com.calnovik.general.mtbu.peltenex.model.ClsPit;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

public class UnitAreaPitListCallback implements Callback<List<ClsPit>> {
    public final PeltenexUnitAreaList list;

    public UnitAreaPitListCallback(PeltenexUnitAreaList list) {
        this.list = list;
    }

    @Override
    public void onResponse(Call<List<ClsPit>> call, Response<List<ClsPit>> response) {
        if (response.isSuccessful()) {
            List<ClsPit> pits = response.body();
            try {
                final ArrayList<String> spinnerArray = new ArrayList<>();
                // A null body throws on size() and lands in the catch, which logs it. An empty
                // list leaves the spinner with whatever adapter it had.
                if (pits.size() > 0) {
                    // Pits P1, P2, P1 give P1, P2. Because contains is a linear scan, the loop is
                    // quadratic in the number of pits.
                    for (ClsPit item : pits)
                        if (!spinnerArray.contains(item.getPit()))
                            spinnerArray.add(item.getPit());
                    this.list.categoryAdapter = new ArrayAdapter<>(this.list, R.layout.temp_item_spinner3, spinnerArray);
                    this.list.categoryAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    this.list.categorySpinner.setAdapter(this.list.categoryAdapter);
                    // Selecting a pit starts no request here, unlike the pit spinner on the area
                    // setting screen, which reloads areas.
                    this.list.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parentView) {
                        }
                    });

                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsPit>> call, Throwable t) {

    }
}
