/*
 * Copies the realtime summary (arrival, accept, reject and finish counts, response time, lead
 * time, success rate, last update) into BigDataUseCaseA. It then starts three activity loaders:
 * status, response/lead time and success rate. All eight fields are written before any loader is
 * created.
 */
package app.gardemex.summarycallback;

import android.util.Log;

import com.calnovik.general.model.ClsSumRealtime;
import com.calnovik.general.mtbu.gardemex.activity.BigDataUseCaseA;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SumRealtimeCallback implements Callback<ClsSumRealtime> {

    public final BigDataUseCaseA activity;


    public SumRealtimeCallback(BigDataUseCaseA activity) {
        this.activity = activity;


    }

    @Override
    public void onResponse(Call<ClsSumRealtime> call, Response<ClsSumRealtime> response) {
        if (response.isSuccessful()) {
            ClsSumRealtime body = response.body();

            try {
                // A null body throws on this first getter. The catch then logs it, leaving every
                // field unchanged and starting no loader.
                activity.arrivedCount = body.getArrived();
                activity.acceptCount = body.getAccept();
                activity.rejectCount = body.getReject();
                activity.statusFinishCount = body.getFinish();
                activity.responseValue = body.getResponsetime();
                activity.leadtimeValue = body.getLeadtime();
                activity.successRate = body.getSuccess();
                activity.updateTime = body.getLastupdate();
                Map param = new HashMap();

                // The three loaders share one empty map as their first argument.
                activity.new StatusWoLoader().execute(new Map[]{param, null, null});
                activity.new ResponseLeadtimeLoader().execute(new Map[]{param, null, null});
                activity.new SuccessRateLoader().execute(new Map[]{param, null, null});

            }catch (Exception e){
                Log.e("SumRealtimeCallback", "Failed to apply realtime summary", e);
            }


        }
    }

    @Override
    public void onFailure(Call<ClsSumRealtime> call, Throwable throwable) {

        // A failed call only writes a debug log line; the activity keeps its previous summary
        // values.
        Log.d("df","df");

    }
}
