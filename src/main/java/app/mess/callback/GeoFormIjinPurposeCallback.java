/*
 * Fills the activity's category spinner with distinct getKeperluan() values and keeps its dateMode
 * field matched to the selected entry. A successful reply is deduplicated in first-seen order,
 * leaving out the literal "All". The selection listener holds on to the full reply list. On each
 * pick it copies the getPriority() of the matching record into activity.dateMode. Error replies
 * and failed calls leave the spinner and dateMode unchanged.
 */
package app.mess.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.mess.activity.MessExGeoFormIjinActivity;
import com.calnovik.general.mtbu.mess.model.ClsSuhu;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeoFormIjinPurposeCallback implements Callback<List<ClsSuhu>> {

    private final MessExGeoFormIjinActivity activity;

    public GeoFormIjinPurposeCallback(MessExGeoFormIjinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsSuhu>> call, Response<List<ClsSuhu>> response) {
        if (response.isSuccessful()) {
            List<ClsSuhu> items = response.body();
            try {
                ArrayList<String> itemList = new ArrayList<>();

                // A null body throws on size(), and the catch only logs it. An empty list sets
                // neither the adapter nor the listener.
                if (items.size() > 0) {
                    for (ClsSuhu i : items) {
                        // A null getKeperluan() throws here, so no adapter is set for the whole
                        // reply.
                        if (!itemList.contains(i.getKeperluan()) && !i.getKeperluan().equals("All")) {
                            itemList.add(i.getKeperluan());
                        }
                    }
                    // The activity's adapter field is shared with GeoFormIjinDestCallback, so
                    // whichever reply arrives last is the one left in the field.
                    activity.adapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, itemList);
                    activity.adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.category.setAdapter(activity.adapter);

                    activity.category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // The loop scans the original items, not the deduplicated list, and
                            // never stops early. If two records share a value, the last one's
                            // priority wins: {X,1} then {X,2} gives dateMode 2. Because every
                            // spinner entry comes from items, some record always matches.
                            for (ClsSuhu lokasi : items) {
                                if (activity.category.getSelectedItem().toString().equals(lokasi.getKeperluan())) {
                                    activity.dateMode = lokasi.getPriority();
                                }
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }
                    });
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    /**
     * A failed call is ignored, so dateMode keeps its previous value.
     */
    @Override
    public void onFailure(Call<List<ClsSuhu>> call, Throwable t) {

    }
}
