/*
 * Retrofit callback that fills the unit spinner of the cluster grader setting screen. A successful
 * response is reduced to the distinct unit values in first-seen order. These are wrapped in a new
 * ArrayAdapter stored on the activity and set on spnUnit. The spinner then preselects the unit
 * that came in the launching intent's "unit" extra. Failures and error statuses leave the screen
 * unchanged.
 */
package app.omas.ui;

import android.widget.ArrayAdapter;

import com.calnovik.omas.activity.ClusterGraderSettingOmas;
import com.calnovik.omas.model.ClsClusterGraderOmas;
import com.calnovik.onepama.omas.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClusterUnitCallback implements Callback<List<ClsClusterGraderOmas>> {
    public final ClusterGraderSettingOmas activity;

    public ClusterUnitCallback(ClusterGraderSettingOmas activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsClusterGraderOmas>> call, Response<List<ClsClusterGraderOmas>> response) {
        if(response.isSuccessful()){
            List<ClsClusterGraderOmas> clusters = response.body();
            try {
                List<String> items = new ArrayList<>();
                if(clusters.size() > 0){
                    for(ClsClusterGraderOmas cluster : clusters){
                        // The linear lookup keeps only the first occurrence of each unit, e.g.
                        // units A, B, A, C give the list A, B, C.
                        if(items.contains(cluster.getUnit())){
                            continue;
                        }
                        items.add(cluster.getUnit());
                    }
                    activity.adapterUnitSpinner = new ArrayAdapter<String>(activity,R.layout.temp_item_spinner3_omas,items);
                    activity.adapterUnitSpinner.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
                    activity.spnUnit.setAdapter(activity.adapterUnitSpinner);
                    try{
                        // indexOf gives -1 when the intent has no matching unit; any exception
                        // from the selection is swallowed by the empty catch, so the adapter set
                        // above stays in place.
                        int pit = items.indexOf(activity.getIntent().getStringExtra("unit"));
                        activity.spnUnit.setSelection(pit);
                    }catch (Exception exc) {
            
                    }
                }
            }catch(Exception exc) {
                // A null body fails at the size check and is only logged, leaving the spinner as
                // it was.
                ViewUtils.logDebugException(exc, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsClusterGraderOmas>> call, Throwable t) {

    }
}
