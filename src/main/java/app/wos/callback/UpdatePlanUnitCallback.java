/*
 * Builds the EGI spinner of WosUpdatePlanIBS from a unit-detail list and makes each selection load
 * the plan value through the static WosUpdatePlanIBS.loadPlanWhIbs. The adapter and listener are
 * replaced only when the response is successful and non-empty.
 */
package app.wos.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.wos.activity.WosUpdatePlanIBS;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitDetail;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePlanUnitCallback implements Callback<List<ClsWosUnitDetail>> {
    private final WosUpdatePlanIBS activity;

    public UpdatePlanUnitCallback(WosUpdatePlanIBS activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsWosUnitDetail>> call, Response<List<ClsWosUnitDetail>> response) {
        if(response.isSuccessful()){
            List<ClsWosUnitDetail> unitDetails = response.body();
            try{
                final List<String> unitLocTemp = new ArrayList<>();
                // An empty list sets no adapter or listener, and a null body throws inside the try
                // and is logged.
                if(unitDetails.size()>0){
                    for(ClsWosUnitDetail t: unitDetails){
                        // Keeps each EGI once, in first-seen order, with no leading placeholder,
                        // so the first real EGI is the default selection.
                        if (!unitLocTemp.contains(t.getEgi())) {
                            unitLocTemp.add(t.getEgi());
                        }
                    }
                    activity.egiAdapter = new ArrayAdapter<>(activity,
                            R.layout.temp_item_spinner3, unitLocTemp);
                    activity.egiAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.egiSpinner.setAdapter(activity.egiAdapter);
                    // Set after the adapter; the spinner's initial selection can trigger it, so
                    // the plan for the first EGI may load without user input.
                    activity.egiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            WosUpdatePlanIBS.loadPlanWhIbs(activity);
                        }
                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            }catch (Exception e){
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    /**
     * Failures are ignored, and the spinner keeps its previous contents.
     */
    @Override
    public void onFailure(Call<List<ClsWosUnitDetail>> call, Throwable t) {

    }
}
