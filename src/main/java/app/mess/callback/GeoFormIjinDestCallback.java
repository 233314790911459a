/*
 * Fills the activity's spinnerLoc with the distinct getDest() values from a list of ClsSuhu
 * records, leaving out the literal "All". A successful, non-empty reply replaces the activity's
 * adapter field and the spinner's adapter. No selection listener is attached here. An empty list,
 * an error reply or a transport failure leaves the spinner as it was.
 */
package app.mess.callback;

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

public class GeoFormIjinDestCallback implements Callback<List<ClsSuhu>> {

    private final MessExGeoFormIjinActivity activity;

    public GeoFormIjinDestCallback(MessExGeoFormIjinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsSuhu>> call, Response<List<ClsSuhu>> response) {
        if (response.isSuccessful()) {
            List<ClsSuhu> items = response.body();
            try {
                ArrayList<String> itemList = new ArrayList<>();

                // A null body throws on size() and is caught and logged below.
                if (items.size() > 0) {
                    for (ClsSuhu i : items) {
                        // Dest values A, All, B, A give [A, B]. A null getDest() throws, and the
                        // adapter is not replaced.
                        if (!itemList.contains(i.getDest()) && !i.getDest().equals("All")) {
                            itemList.add(i.getDest());
                        }
                    }
                    // The shared adapter field is reassigned, so anything else in the activity
                    // that reads it sees this destination list from now on.
                    activity.adapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, itemList);
                    activity.adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.spinnerLoc.setAdapter(activity.adapter);
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsSuhu>> call, Throwable t) {
    }
}
