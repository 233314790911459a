package app.gardemex.summarycallback;

import com.calnovik.general.model.ClsChartWO;
import com.calnovik.general.mtbu.gardemex.activity.BigDataUseCaseA;

import java.util.HashMap;
import java.util.Map;

import v.b;
import v.d_2;
import v.n_2;

/**
 * Receives the work-order chart response and stores the finished and not-finished counts on the
 * activity.
 */
public class ChartWoCallback implements d_2<ClsChartWO> {

    public final BigDataUseCaseA activity;


    public ChartWoCallback(BigDataUseCaseA activity) {
        this.activity = activity;

    }

    @Override
    public void onResponse(b<ClsChartWO> call, n_2<ClsChartWO> response) {
        if (response.b()) {
            ClsChartWO body = response.b;

            try {
                activity.chartFinishCount  =  body.getFinish();
                activity.chartNotFinishCount  = body.getNotfinish();
                Map param = new HashMap();

                // Started only after both counts are assigned, so the chart task reads the new
                // pair together.
                activity.new WoChartTask().execute(new Map[]{param, null, null});


            }catch (Exception e){

            }


        }
    }

    @Override
    public void onFailure(b<ClsChartWO> call, Throwable throwable) {

    }


}
