/*
 * Hands the reject-reason chart list from a successful response to BigDataUseCaseA, then starts
 * its RejectReasonLoader with an empty map and two nulls. Non-successful responses and failed
 * calls change nothing on the activity.
 */
package app.gardemex.summarycallback;

import com.calnovik.general.model.ClsChartReject;
import com.calnovik.general.mtbu.gardemex.activity.BigDataUseCaseA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RejectChartCallback implements Callback<List<ClsChartReject>> {

    public final BigDataUseCaseA activity;


    public RejectChartCallback(BigDataUseCaseA activity) {
        this.activity = activity;

    }

    @Override
    public void onResponse(Call<List<ClsChartReject>> call, Response<List<ClsChartReject>> response) {
        if (response.isSuccessful()) {
            List<ClsChartReject> body = response.body();
            // Assigned before the try block, so rejectReasons holds the body, which may be null,
            // even if starting the loader throws.
            activity.rejectReasons = body;
            try {

                Map param = new HashMap();

                activity.new RejectReasonLoader().execute(new Map[]{param, null, null});


            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsChartReject>> call, Throwable throwable) {

    }

}
