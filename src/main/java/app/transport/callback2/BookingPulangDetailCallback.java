/*
 * Copies one ClsVwTransportListBis reply into the activity. It fills the schedulePulangText,
 * kapasitasPulangText, terisiPulangText and sisaPulangText views and the pidPulang field, then
 * starts loadCapacityPulang and loadKuotaPulang. The progress dialog is dismissed on an exception,
 * an unsuccessful reply or a failed call, but left open on success.
 */
package app.transport.callback2;

import android.util.Log;

import com.calnovik.general.mtbu.bis.activity.TransportBookingBerangkatPulang;
import com.calnovik.general.mtbu.bis.model.ClsVwTransportListBis;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingPulangDetailCallback implements Callback<ClsVwTransportListBis> {
    public final TransportBookingBerangkatPulang activity;

    public BookingPulangDetailCallback(TransportBookingBerangkatPulang activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsVwTransportListBis> call, Response<ClsVwTransportListBis> response) {

        if (response.isSuccessful()) {
            ClsVwTransportListBis clsVwTransportListBis = response.body();
            try {
                // The schedule joins getJamberangkat() and getJamtiba() with " - ", so A and B
                // give "A - B".
                activity.schedulePulangText.setText(clsVwTransportListBis.getJamberangkat() + " - " + clsVwTransportListBis.getJamtiba());
                // A null count throws on toString() and jumps to the catch. Views updated before
                // it keep their new text, and the loads below are not started.
                activity.kapasitasPulangText.setText(clsVwTransportListBis.getKapasitas().toString());
                activity.terisiPulangText.setText(clsVwTransportListBis.getTerisi().toString());
                activity.sisaPulangText.setText(clsVwTransportListBis.getSisa().toString());
                // pidPulang is assigned before the two loads are called, so any read of it by them
                // sees this reply's value.
                activity.pidPulang = clsVwTransportListBis.getPid().toString();
                Log.d("TRNSPUL",activity.pidPulang.toString());

                TransportBookingBerangkatPulang.loadCapacityPulang(activity);
                TransportBookingBerangkatPulang.loadKuotaPulang(activity);
            } catch (Exception e) {
                ViewUtils.logDebugException(e,"error");
                activity.progressDialog.dismiss();
            }
        } else {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ClsVwTransportListBis> call, Throwable t) {
        activity.progressDialog.dismiss();
    }
}
