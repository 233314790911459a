/*
 * Retrofit callback that loads a ClsTcalListMeasurement reply into the measurement screen of
 * TcalApproveValidasiBaru. Each of the five rows has a standard reading, three instrument
 * readings, and a standard deviation, average and correction, each filled from its own numbered
 * getter. Rows one to three share one try block, while rows four and five each get their own, so
 * an exception skips only the rest of its group. progressMasterLayout is hidden on every path. A
 * non-2xx reply or a failed call also shows failedConnectLayout.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalApproveValidasiBaru;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListMeasurement;

import retrofit2.Call;
import retrofit2.Response;

public class MeasurementCallback implements retrofit2.Callback<ClsTcalListMeasurement> {
    public final TcalApproveValidasiBaru activity;

    public MeasurementCallback(TcalApproveValidasiBaru activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTcalListMeasurement> call, Response<ClsTcalListMeasurement> response) {
        if (response.isSuccessful()) {
            ClsTcalListMeasurement list = response.body();

            // Any exception from a getter or setText in rows one to three, or a null body, lands
            // in this block's catch. The remaining fields of those rows then keep their previous
            // values.
            try {
                activity.tvStandardDeviation1.setText(list.getStandard_deviation_1());
                activity.tvAverage1.setText(list.getAverage_1());
                activity.tvCorrection1.setText(list.getCorrection_1());

                activity.tvStandardDeviation2.setText(list.getStandard_deviation_2());

                activity.etStandardReading1.setText(list.getStandard_reading_1());
                activity.etInstrumentReading1_1.setText(list.getInstrument_reading1_1());
                activity.etInstrumentReading2_1.setText(list.getInstrument_reading2_1());
                activity.etInstrumentReading3_1.setText(list.getInstrument_reading3_1());
                activity.tvStandardDeviation1.setText(list.getStandard_deviation_1());
                activity.tvAverage1.setText(list.getAverage_1());
                activity.tvCorrection1.setText(list.getCorrection_1());

                activity.etStandardReading2.setText(list.getStandard_reading_2());
                activity.etInstrumentReading1_2.setText(list.getInstrument_reading1_2());
                activity.etInstrumentReading2_2.setText(list.getInstrument_reading2_2());
                activity.etInstrumentReading3_2.setText(list.getInstrument_reading3_2());
                activity.tvStandardDeviation2.setText(list.getStandard_deviation_2());
                activity.tvAverage2.setText(list.getAverage_2());
                activity.tvCorrection2.setText(list.getCorrection_2());

                activity.etStandardReading3.setText(list.getStandard_reading_3());
                activity.etInstrumentReading1_3.setText(list.getInstrument_reading1_3());
                activity.etInstrumentReading2_3.setText(list.getInstrument_reading2_3());
                activity.etInstrumentReading3_3.setText(list.getInstrument_reading3_3());
                activity.tvStandardDeviation3.setText(list.getStandard_deviation_3());
                activity.tvAverage3.setText(list.getAverage_3());
                activity.tvCorrection3.setText(list.getCorrection_3());
            } catch (Exception ignored) {
            }

            // Row four has its own try, so an exception in rows one to three does not stop it, and
            // a failure here does not stop row five. With a null body this block throws again and
            // is skipped as well.
            try {
                activity.etStandardReading4.setText(list.getStandard_reading_4());
                activity.etInstrumentReading1_4.setText(list.getInstrument_reading1_4());
                activity.etInstrumentReading2_4.setText(list.getInstrument_reading2_4());
                activity.etInstrumentReading3_4.setText(list.getInstrument_reading3_4());
                activity.tvStandardDeviation4.setText(list.getStandard_deviation_4());
                activity.tvAverage4.setText(list.getAverage_4());
                activity.tvCorrection4.setText(list.getCorrection_4());
            } catch (Exception ignored) {
            }

            // Row five follows the same pattern. For example, if getStandard_reading_4 throws, row
            // four stays untouched but row five is still filled.
            try {
                activity.etStandardReading5.setText(list.getStandard_reading_5());
                activity.etInstrumentReading1_5.setText(list.getInstrument_reading1_5());
                activity.etInstrumentReading2_5.setText(list.getInstrument_reading2_5());
                activity.etInstrumentReading3_5.setText(list.getInstrument_reading3_5());
                activity.tvStandardDeviation5.setText(list.getStandard_deviation_5());
                activity.tvAverage5.setText(list.getAverage_5());
                activity.tvCorrection5.setText(list.getCorrection_5());
            } catch (Exception ignored) {
            }

            // Hidden after all three blocks, whether or not they succeeded, so the loading view
            // never stays up on a 2xx reply.
            activity.progressMasterLayout.setVisibility(View.GONE);
        } else {
            // A non-2xx reply fills nothing and swaps the loading view for the failed-connect
            // layout, the same as onFailure does.
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressMasterLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<ClsTcalListMeasurement> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressMasterLayout.setVisibility(View.GONE);
    }
}
