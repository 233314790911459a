/*
 * Turns a list of ClsTcalListAlat records into autocomplete suggestions for the standard field on
 * TcalInputAlatBaru. The serial numbers that contain the search text, ignoring case, become a new
 * dropdown adapter. That dropdown is opened only while the field has focus.
 */
package app.tcal.callback;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.tcal.activity.TcalInputAlatBaru;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SnSearchCallback implements Callback<List<ClsTcalListAlat>> {
    public final TcalInputAlatBaru activity;
    /**
     * The text this search was made for; the reply is filtered against this stored value.
     */
    public final String searchText;

    public SnSearchCallback(TcalInputAlatBaru activity, String searchText) {
        this.activity = activity;
        this.searchText = searchText;
    }

    @Override
    public void onResponse(Call<List<ClsTcalListAlat>> call, Response<List<ClsTcalListAlat>> response) {
        if(response.isSuccessful()){
            List<ClsTcalListAlat> result= response.body();
            try {
                String newText = searchText;
                List<String> list = new ArrayList<>();
                if (result.size() > 0) {
                    for (ClsTcalListAlat data : result) {
                        // Case-insensitive substring test: a search of "ab" matches the serial
                        // "XAB-01" because both sides are lower-cased first. A null serial throws,
                        // which ends the loop and is logged by the catch.
                        if (data.getSn().toLowerCase().toString().contains(newText.toLowerCase())) {
                            list.add(data.getSn());
                        }
                    }
                    // When nothing matches, the field keeps its previous adapter and suggestions.
                    if (list.size() > 0) {
                        activity.spinnerAdapter = new ArrayAdapter<>(activity,
                            android.R.layout.simple_dropdown_item_1line, list);
                        activity.spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        activity.standard.setAdapter(activity.spinnerAdapter);
                        if(activity.standard.hasFocus()){
                            activity.standard.showDropDown();
                        }
                    }
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    /**
     * A failed call leaves the current suggestions unchanged.
     */
    @Override
    public void onFailure(Call<List<ClsTcalListAlat>> call, Throwable t) {

    }
}
