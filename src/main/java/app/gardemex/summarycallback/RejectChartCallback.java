package app.gardemex.summarycallback;

import com.calnovik.general.model.ClsChartReject;
import com.calnovik.general.mtbu.gardemex.activity.BigDataUseCaseA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import v.b;
import v.d_2;
import v.n_2;

/**
 * Receives the list of reject reasons for the reject chart.
 */
public class RejectChartCallback implements d_2<List<ClsChartReject>> {

    public final BigDataUseCaseA activity;


    public RejectChartCallback(BigDataUseCaseA activity) {
        this.activity = activity;

    }

    @Override
    public void onResponse(b<List<ClsChartReject>> call, n_2<List<ClsChartReject>> response) {
        if (response.b()) {
            List<ClsChartReject> body = response.b;
            // Assigned before the try block, so the list is stored even if starting the chart task
            // throws.
            activity.rejectReasons = body;
            try {

                Map param = new HashMap();

                activity.new RejectChartTask().execute(new Map[]{param, null, null});


            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(b<List<ClsChartReject>> call, Throwable throwable) {

    }

}
