/*
 * Copies a ClsTcalListMeasurement reply into the measurement fields of TcalApproveWelnezaBaru.
 * Each of five rows has a standard reading, three instrument readings, a standard deviation, an
 * average and a correction. Rows one to three share one try block, and rows four and five each
 * have their own. The master progress view is hidden on every path, and an unsuccessful reply or a
 * failed call also shows the failed-connection view.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalApproveWelnezaBaru;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListMeasurement;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelnezaMeasurementCallback implements Callback<ClsTcalListMeasurement> {
    public final TcalApproveWelnezaBaru activity;

    public WelnezaMeasurementCallback(TcalApproveWelnezaBaru activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTcalListMeasurement> call, Response<ClsTcalListMeasurement> response) {
        if(response.isSuccessful()){
            ClsTcalListMeasurement result = response.body();
            // An exception in this block skips the rest of rows one to three but not rows four and
            // five, which are in separate blocks.
            try {
                activity.standardDeviation1.setText(result.getStandard_deviation_1());
                activity.average1.setText(result.getAverage_1());
                activity.correction1.setText(result.getCorrection_1());
                activity.standardDeviation2.setText(result.getStandard_deviation_2());
                activity.standardReading1.setText(result.getStandard_reading_1());
                activity.instrumentReading1_1.setText(result.getInstrument_reading1_1());
                activity.instrumentReading2_1.setText(result.getInstrument_reading2_1());
                activity.instrumentReading3_1.setText(result.getInstrument_reading3_1());
                activity.standardDeviation1.setText(result.getStandard_deviation_1());
                activity.average1.setText(result.getAverage_1());
                activity.correction1.setText(result.getCorrection_1());
                activity.standardReading2.setText(result.getStandard_reading_2());
                activity.instrumentReading1_2.setText(result.getInstrument_reading1_2());
                activity.instrumentReading2_2.setText(result.getInstrument_reading2_2());
                activity.instrumentReading3_2.setText(result.getInstrument_reading3_2());
                activity.standardDeviation2.setText(result.getStandard_deviation_2());
                activity.average2.setText(result.getAverage_2());
                activity.correction2.setText(result.getCorrection_2());
                activity.standardReading3.setText(result.getStandard_reading_3());
                activity.instrumentReading1_3.setText(result.getInstrument_reading1_3());
                activity.instrumentReading2_3.setText(result.getInstrument_reading2_3());
                activity.instrumentReading3_3.setText(result.getInstrument_reading3_3());
                activity.standardDeviation3.setText(result.getStandard_deviation_3());
                activity.average3.setText(result.getAverage_3());
                activity.correction3.setText(result.getCorrection_3());
            }catch (Exception e) {}

            // Kept separate so that a reply failing on row four still shows rows one to three and
            // can still fill row five.
            try {
                activity.standardReading4.setText(result.getStandard_reading_4());
                activity.instrumentReading1_4.setText(result.getInstrument_reading1_4());
                activity.instrumentReading2_4.setText(result.getInstrument_reading2_4());
                activity.instrumentReading3_4.setText(result.getInstrument_reading3_4());
                activity.standardDeviation4.setText(result.getStandard_deviation_4());
                activity.average4.setText(result.getAverage_4());
                activity.correction4.setText(result.getCorrection_4());
            }catch (Exception e) {}

            // Row five is filled on its own in the same way. With a null body, all three blocks
            // throw and are swallowed, and only the progress view changes.
            try {
                activity.standardReading5.setText(result.getStandard_reading_5());
                activity.instrumentReading1_5.setText(result.getInstrument_reading1_5());
                activity.instrumentReading2_5.setText(result.getInstrument_reading2_5());
                activity.instrumentReading3_5.setText(result.getInstrument_reading3_5());
                activity.standardDeviation5.setText(result.getStandard_deviation_5());
                activity.average5.setText(result.getAverage_5());
                activity.correction5.setText(result.getCorrection_5());
            }catch (Exception e) {}

            // Hidden after all three blocks, whatever they managed to fill.
            activity.prgsMaster.setVisibility(View.GONE);
        }else{
            // An unsuccessful reply fills no fields and shows the same state as a failed call.
            activity.failedConnect.setVisibility(View.VISIBLE);
            activity.prgsMaster.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<ClsTcalListMeasurement> call, Throwable t) {
        activity.failedConnect.setVisibility(View.VISIBLE);
        activity.prgsMaster.setVisibility(View.GONE);
    }
}
