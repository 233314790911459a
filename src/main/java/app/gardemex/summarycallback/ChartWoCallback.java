/*
 * Takes the work-order chart response and copies its finished and not-finished counts into
 * BigDataUseCaseA's fields. It then starts the activity's FinishingLoader with an empty map
 * followed by two nulls as arguments.
 */
package app.gardemex.summarycallback;

import com.calnovik.general.model.ClsChartWO;
import com.calnovik.general.mtbu.gardemex.activity.BigDataUseCaseA;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChartWoCallback implements Callback<ClsChartWO> {

    public final BigDataUseCaseA activity;


    public ChartWoCallback(BigDataUseCaseA activity) {
        this.activity = activity;

    }

    @Override
    public void onResponse(Call<ClsChartWO> call, Response<ClsChartWO> response) {
        if (response.isSuccessful()) {
            ClsChartWO body = response.body();

            // A null body makes getFinish throw; the catch logs it, and no loader is started.
            try {
                activity.finishCount =  body.getFinish();
                activity.progressCount = body.getNotfinish();
                Map param = new HashMap();

                activity.new FinishingLoader().execute(new Map[]{param, null, null});


            }catch (Exception e){
                Log.e("ChartWoCallback", "Could not read work-order chart response", e);
            }


        }
    }

    /**
     * A failed call leaves the activity's counts unchanged.
     */
    @Override
    public void onFailure(Call<ClsChartWO> call, Throwable throwable) {

    }


}
