/*
 * Builds the kamarSpinner choices from a list of ClsSuhu records and makes each choice reload that
 * activity's readings. A successful reply is reduced to its distinct getKamar() values, kept in
 * the order they first appear. Those values go into a new ArrayAdapter kept in the activity's
 * spinnerAdapter field, which DashboardRealtimeIMSuhuMessCallback also writes. Each selection
 * calls DashboardRealtimeIMSuhu.loadSuhu and starts two authenticated requests for the chosen
 * value. An empty list, an error reply or a failed call leaves the spinner unchanged.
 */
package app.mess.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.text.ViewUtils;
import app.util.ApiContainer;
import com.calnovik.general.mtbu.mess.activity.DashboardRealtimeIMSuhu;
import com.calnovik.general.mtbu.mess.model.ClsSuhu;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardRealtimeIMSuhuKamarCallback implements Callback<List<ClsSuhu>> {

    private final DashboardRealtimeIMSuhu activity;

    public DashboardRealtimeIMSuhuKamarCallback(DashboardRealtimeIMSuhu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsSuhu>> call, Response<List<ClsSuhu>> response) {
        if (response.isSuccessful()) {
            List<ClsSuhu> items = response.body();

            try {
                ArrayList<String> itemList = new ArrayList<>();

                // A null body throws here, and the catch below logs it. An empty list skips the
                // whole block, so the spinner keeps its old adapter and listener.
                if (items.size() > 0) {
                    for (ClsSuhu i : items) {
                        // The list contains() check removes duplicates and keeps first-seen order:
                        // kamar values A, B, A give [A, B]. Unlike the other spinner callbacks, no
                        // "All" entry is filtered out.
                        if (!itemList.contains(i.getKamar())) {
                            itemList.add(i.getKamar());
                        }
                    }
                    // The spinner keeps its own reference to the adapter once setAdapter runs, so
                    // a later write of spinnerAdapter by the mess callback does not change this
                    // spinner.
                    activity.spinnerAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, itemList);
                    activity.spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.kamarSpinner.setAdapter(activity.spinnerAdapter);

                    // A Spinner usually reports its initial selection once it is laid out, so the
                    // first room can be loaded without any tap.
                    activity.kamarSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            DashboardRealtimeIMSuhu.loadSuhu(activity);

                            // The token is read from prefs at each selection, with "" if it is
                            // missing. The selected text is read at the same moment, so both
                            // requests use the same room.
                            ApiContainer.createAuthService()
                                    .getSuhuGraph(activity.prefs.getString("token", ""), activity.kamarSpinner.getSelectedItem().toString())
                                    .enqueue(new HumidityChartCallback(activity));

                            ApiContainer.createAuthService()
                                    .getTemperatureNow(activity.prefs.getString("token", ""), activity.kamarSpinner.getSelectedItem().toString())
                                    .enqueue(new SuhuDetailCallback(activity));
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
     * A transport failure is ignored, so the spinner keeps whatever it showed before.
     */
    @Override
    public void onFailure(Call<List<ClsSuhu>> call, Throwable t) {
    }
}
