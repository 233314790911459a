package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalHasilKalibrasiBaru;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListMeasurement;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills up to five measurement rows of readings, deviation, average and correction for the result
 * screen.
 */
public class MeasurementLoadCallback implements Callback<ClsTcalListMeasurement> {
    public final TcalHasilKalibrasiBaru activity;

    public MeasurementLoadCallback(TcalHasilKalibrasiBaru activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTcalListMeasurement> call, final Response<ClsTcalListMeasurement> response) {
        if (response.isSuccessful()) {
            final ClsTcalListMeasurement data = response.body();

            // Rows one to three share one try, so a failure in one leaves the later fields of
            // these rows unset.
            try {
                activity.standardDeviationView1.setText(data.getStandard_deviation_1());
                activity.averageView1.setText(data.getAverage_1());
                activity.correctionView1.setText(data.getCorrection_1());
                activity.standardDeviationView2.setText(data.getStandard_deviation_2());
                activity.standardReadingView1.setText(data.getStandard_reading_1());
                activity.firstInstrumentReadingView1.setText(data.getInstrument_reading1_1());
                activity.secondInstrumentReadingView1.setText(data.getInstrument_reading2_1());
                activity.thirdInstrumentReadingView1.setText(data.getInstrument_reading3_1());
                activity.standardDeviationView1.setText(data.getStandard_deviation_1());
                activity.averageView1.setText(data.getAverage_1());
                activity.correctionView1.setText(data.getCorrection_1());
                activity.standardReadingView2.setText(data.getStandard_reading_2());
                activity.firstInstrumentReadingView2.setText(data.getInstrument_reading1_2());
                activity.secondInstrumentReadingView2.setText(data.getInstrument_reading2_2());
                activity.thirdInstrumentReadingView2.setText(data.getInstrument_reading3_2());
                activity.standardDeviationView2.setText(data.getStandard_deviation_2());
                activity.averageView2.setText(data.getAverage_2());
                activity.correctionView2.setText(data.getCorrection_2());
                activity.standardReadingView3.setText(data.getStandard_reading_3());
                activity.firstInstrumentReadingView3.setText(data.getInstrument_reading1_3());
                activity.secondInstrumentReadingView3.setText(data.getInstrument_reading2_3());
                activity.thirdInstrumentReadingView3.setText(data.getInstrument_reading3_3());
                activity.standardDeviationView3.setText(data.getStandard_deviation_3());
                activity.averageView3.setText(data.getAverage_3());
                activity.correctionView3.setText(data.getCorrection_3());
            } catch (Exception ex) {

            }

            // Rows four and five each have their own try, so a failure in one row does not stop
            // the next.
            try {
                activity.standardReadingView4.setText(data.getStandard_reading_4());
                activity.firstInstrumentReadingView4.setText(data.getInstrument_reading1_4());
                activity.secondInstrumentReadingView4.setText(data.getInstrument_reading2_4());
                activity.thirdInstrumentReadingView4.setText(data.getInstrument_reading3_4());
                activity.standardDeviationView4.setText(data.getStandard_deviation_4());
                activity.averageView4.setText(data.getAverage_4());
                activity.correctionView4.setText(data.getCorrection_4());
            } catch (Exception ex) {

            }

            try {
                activity.standardReadingView5.setText(data.getStandard_reading_5());
                activity.firstInstrumentReadingView5.setText(data.getInstrument_reading1_5());
                activity.secondInstrumentReadingView5.setText(data.getInstrument_reading2_5());
                activity.thirdInstrumentReadingView5.setText(data.getInstrument_reading3_5());
                activity.standardDeviationView5.setText(data.getStandard_deviation_5());
                activity.averageView5.setText(data.getAverage_5());
                activity.correctionView5.setText(data.getCorrection_5());
            } catch (Exception ex) {

            }

            // Progress is hidden after all rows, even when some rows failed.
            activity.progressLayout.setVisibility(View.GONE);
        } else {
            // coba lagi
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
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
