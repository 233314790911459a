/*
 * Fills messSpinner from a list of ClsSuhu records and reloads the room list whenever a mess is
 * picked. A successful reply is reduced to its distinct getMess() values, minus the literal "All",
 * in first-seen order. The adapter is stored in the activity's spinnerAdapter field, the same
 * field DashboardRealtimeIMSuhuKamarCallback overwrites later. Selecting an entry calls
 * DashboardRealtimeIMSuhu.loadKamar with the activity. An empty list, an error reply or a failed
 * call changes nothing.
 */
package app.mess.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.mess.activity.DashboardRealtimeIMSuhu;
import com.calnovik.general.mtbu.mess.model.ClsSuhu;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardRealtimeIMSuhuMessCallback implements Callback<List<ClsSuhu>> {

    private final DashboardRealtimeIMSuhu activity;

    public DashboardRealtimeIMSuhuMessCallback(DashboardRealtimeIMSuhu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsSuhu>> call, Response<List<ClsSuhu>> response) {
        if (response.isSuccessful()) {
            List<ClsSuhu> items = response.body();

            try {
                ArrayList<String> itemList = new ArrayList<>();

                // A null body throws on size() and is only logged. An empty list leaves the
                // spinner untouched.
                if (items.size() > 0) {
                    for (ClsSuhu i : items) {
                        // Mess values X, All, X, Y become [X, Y]. The match with "All" is
                        // case-sensitive, so "ALL" would be kept. A null getMess() throws here,
                        // and no adapter is set at all.
                        if (!itemList.contains(i.getMess()) && !i.getMess().equals("All")) {
                            itemList.add(i.getMess());
                        }
                    }
                    activity.spinnerAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, itemList);
                    activity.spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.messSpinner.setAdapter(activity.spinnerAdapter);

                    activity.messSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Each selection, including the first one the Spinner reports after
                            // layout, asks the activity to reload rooms for the new mess.
                            DashboardRealtimeIMSuhu.loadKamar(activity);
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
     * A failed call is ignored, so the mess spinner stays as it was.
     */
    @Override
    public void onFailure(Call<List<ClsSuhu>> call, Throwable t) {
    }
}
