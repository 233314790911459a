/*
 * Writes the capacity value of a ClsTransportKuota response as text into the booking activity's
 * kuotaBerangkatText view. It checks no response status, and a network failure changes nothing.
 */
package app.transport.callback2;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.bis.activity.TransportBookingBerangkatPulang;
import com.calnovik.general.mtbu.bis.model.ClsTransportKuota;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingQuotaCallback implements Callback<ClsTransportKuota> {

    public final TransportBookingBerangkatPulang bookingActivity;

    public BookingQuotaCallback(TransportBookingBerangkatPulang bookingActivity) {
        this.bookingActivity = bookingActivity;
    }

    @Override
    public void onResponse(Call<ClsTransportKuota> call, Response<ClsTransportKuota> response) {
        // For an unsuccessful response body() is null, so the setText line throws inside the try.
        // The exception is only logged and the quota text is left unchanged.
        ClsTransportKuota response2 = response.body();
        try {
            bookingActivity.kuotaBerangkatText.setText(response2.getKapasitas().toString());
        } catch (Exception e) {
            ViewUtils.logDebugException(e, "error");
        }
    }

    @Override
    public void onFailure(Call<ClsTransportKuota> call, Throwable t) {
    }
}
