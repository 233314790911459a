/*
 * Turns the quality-time dashboard rows from the server into chart data on the screen. On a
 * successful reply, the lead-time and response-time value lists are recreated and filled from the
 * rows. Month labels are appended to the screen's existing monthLabels list without duplicates.
 * Then the screen's LoadChartTask is started to draw from those lists.
 */
package app.quarotix.callback;

import android.util.Log;

import com.calnovik.general.mtbu.quarotix.activity.DashboardQualityTime2;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardQualityTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QualityTimeCallback implements Callback<List<ClsDashboardQualityTime>> {

    public final DashboardQualityTime2 qualityTime;

    public QualityTimeCallback(DashboardQualityTime2 qualityTime) {
        this.qualityTime = qualityTime;
    }

    @Override
    public void onFailure(Call<List<ClsDashboardQualityTime>> call, Throwable t) {
        Log.d("df","df");

    }

    @Override
    public void onResponse(Call<List<ClsDashboardQualityTime>> call, Response<List<ClsDashboardQualityTime>> response) {
        List<ClsDashboardQualityTime> returnObj = response.body();
        if(response.isSuccessful()){

            // New lists are made on each reply, so values from an earlier load never mix with
            // these; monthLabels is not reset here.
            qualityTime.leadTimeValues= new ArrayList<Float>();
            qualityTime.respondTimeValues= new ArrayList<Float>();

            // An empty list leaves both value lists empty and starts no chart task.
            if(returnObj.size()>0) {
                for(ClsDashboardQualityTime s :returnObj ) {
                    if(!qualityTime.leadTimeValues.contains(s.getLead_time_h_avg())){
                        qualityTime.leadTimeValues.add(Float.valueOf(s.getLead_time_h_avg()));
                    }
                    if(!qualityTime.respondTimeValues.contains(s.getResponse_time_h_avg())){
                        qualityTime.respondTimeValues.add(Float.valueOf(s.getResponse_time_h_avg()));
                    }
                    if(!qualityTime.monthLabels.contains(s.getBulan())){
                        qualityTime.monthLabels.add(s.getBulan());
                    }


                }


                try {
                    Map<String, String> params = new HashMap<String, String>();
                    // Any exception while creating or starting the task is swallowed, so the log
                    // line below still runs.
                    qualityTime.new LoadChartTask().execute(params, null, null);
                }catch (Exception e1){
                }
                Log.d("BERHASIL: ", ""+qualityTime.leadTimeValues);

            }
        }else {
            Log.e("GAGAL DIMAS","WEW AJA");
        }






    }
}
