/*
 * Copies a calibration measurement table returned by the server into TcalHasilKalibrasiBaru. Each
 * row holds a standard reading, three instrument readings, a standard deviation, an average and a
 * correction. Rows one to three are filled in one guarded block, and rows four and five each in a
 * block of their own, so an exception in one block does not stop the others. On a successful
 * response the progress layout is hidden after all three blocks. An unsuccessful response or a
 * failed call shows the failed-connect layout instead.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalHasilKalibrasiBaru;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListMeasurement;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeasurementLoadCallback implements Callback<ClsTcalListMeasurement> {
    public final TcalHasilKalibrasiBaru activity;

    public MeasurementLoadCallback(TcalHasilKalibrasiBaru activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTcalListMeasurement> call, final Response<ClsTcalListMeasurement> response) {
        if (response.isSuccessful()) {
            final ClsTcalListMeasurement data = response.body();

            // A null body makes the first getter throw in each of the three blocks, so no row is
            // filled and only the progress layout is hidden.
            try {
                activity.standardDeviation1View.setText(data.getStandard_deviation_1());
                activity.average1View.setText(data.getAverage_1());
                activity.correction1View.setText(data.getCorrection_1());
                activity.standardDeviation2View.setText(data.getStandard_deviation_2());
                activity.standardReading1.setText(data.getStandard_reading_1());
                activity.instrumentReading11.setText(data.getInstrument_reading1_1());
                activity.instrumentReading21.setText(data.getInstrument_reading2_1());
                activity.instrumentReading31.setText(data.getInstrument_reading3_1());
                activity.standardDeviation1View.setText(data.getStandard_deviation_1());
                activity.average1View.setText(data.getAverage_1());
                activity.correction1View.setText(data.getCorrection_1());
                activity.standardReading2.setText(data.getStandard_reading_2());
                activity.instrumentReading12.setText(data.getInstrument_reading1_2());
                activity.instrumentReading22.setText(data.getInstrument_reading2_2());
                activity.instrumentReading32.setText(data.getInstrument_reading3_2());
                activity.standardDeviation2View.setText(data.getStandard_deviation_2());
                activity.average2View.setText(data.getAverage_2());
                activity.correction2View.setText(data.getCorrection_2());
                activity.standardReading3.setText(data.getStandard_reading_3());
                activity.instrumentReading13.setText(data.getInstrument_reading1_3());
                activity.instrumentReading23.setText(data.getInstrument_reading2_3());
                activity.instrumentReading33.setText(data.getInstrument_reading3_3());
                activity.standardDeviation3View.setText(data.getStandard_deviation_3());
                activity.average3View.setText(data.getAverage_3());
                activity.correction3View.setText(data.getCorrection_3());
            } catch (Exception ex) {

            }

            try {
                // Row four is guarded on its own, so an exception here neither undoes rows one to
                // three nor keeps row five from being filled.
                activity.standardReading4.setText(data.getStandard_reading_4());
                activity.instrumentReading14.setText(data.getInstrument_reading1_4());
                activity.instrumentReading24.setText(data.getInstrument_reading2_4());
                activity.instrumentReading34.setText(data.getInstrument_reading3_4());
                activity.standardDeviation4View.setText(data.getStandard_deviation_4());
                activity.average4View.setText(data.getAverage_4());
                activity.correction4View.setText(data.getCorrection_4());
            } catch (Exception ex) {

            }

            try {
                // Row five also has its own guard, so a failure in it leaves the rows before it
                // intact and still lets progress end below.
                activity.standardReading5.setText(data.getStandard_reading_5());
                activity.instrumentReading15.setText(data.getInstrument_reading1_5());
                activity.instrumentReading25.setText(data.getInstrument_reading2_5());
                activity.instrumentReading35.setText(data.getInstrument_reading3_5());
                activity.standardDeviation5View.setText(data.getStandard_deviation_5());
                activity.average5View.setText(data.getAverage_5());
                activity.correction5View.setText(data.getCorrection_5());
            } catch (Exception ex) {

            }

            // This line runs whatever happened in the blocks above, so a partly filled table still
            // ends the progress state.
            activity.progressLayout.setVisibility(View.GONE);
        } else {
            // coba lagi
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            // An unsuccessful response hides progress and shows the failed-connect layout, the
            // same outcome as a transport failure.
            activity.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<ClsTcalListMeasurement> call, Throwable t) {
        // coba lagi
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }
}
