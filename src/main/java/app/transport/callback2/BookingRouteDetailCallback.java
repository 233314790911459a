/*
 * Does the same job as the pulang detail callback, but for the berangkat side. One
 * ClsVwTransportListBis reply fills scheduleBerangkatText, kapasitasBerangkatText,
 * terisiBerangkatText and sisaBerangkatText and stores the pid in pidBerangkat. It then starts
 * loadBookedSeatsBerangkat and loadKuotaBerangkat. No path here dismisses the progress dialog, and
 * unsuccessful or failed replies change nothing.
 */
package app.transport.callback2;

import android.util.Log;

import com.calnovik.general.mtbu.bis.activity.TransportBookingBerangkatPulang;
import com.calnovik.general.mtbu.bis.model.ClsVwTransportListBis;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingRouteDetailCallback implements Callback<ClsVwTransportListBis> {
    public final TransportBookingBerangkatPulang activity;

    public BookingRouteDetailCallback(TransportBookingBerangkatPulang activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsVwTransportListBis> call, Response<ClsVwTransportListBis> response) {

        if (response.isSuccessful()) {
            ClsVwTransportListBis clsVwTransportListBis = response.body();
            try {
                activity.scheduleBerangkatText.setText(clsVwTransportListBis.getJamberangkat() + " - " + clsVwTransportListBis.getJamtiba());
                // Each count is converted with toString(), so a null one sends control to the
                // catch. The fields above it stay set, and neither load runs.
                activity.kapasitasBerangkatText.setText(clsVwTransportListBis.getKapasitas().toString());
                activity.terisiBerangkatText.setText(clsVwTransportListBis.getTerisi().toString());
                activity.sisaBerangkatText.setText(clsVwTransportListBis.getSisa().toString());
                // Stored before the loads start, so any read of pidBerangkat by them gets this
                // reply's value.
                activity.pidBerangkat = clsVwTransportListBis.getPid().toString();
                Log.d("TRNSBER",activity.pidBerangkat.toString());

                TransportBookingBerangkatPulang.loadBookedSeatsBerangkat(activity);
                TransportBookingBerangkatPulang.loadKuotaBerangkat(activity);
            } catch (Exception e) {
                ViewUtils.logDebugException(e,"error");
            }
        }
    }

    @Override
    public void onFailure(Call<ClsVwTransportListBis> call, Throwable t) {

    }
}
