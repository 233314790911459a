/*
 * Takes the Retrofit result of a ClsTransportKuota request and writes its capacity value as text
 * into the booking activity's kuotaPulangText view. It checks no response status, and a network
 * failure changes nothing.
 */
package app.transport.callback2;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.bis.activity.TransportBookingBerangkatPulang;
import com.calnovik.general.mtbu.bis.model.ClsTransportKuota;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingCapacityCallback implements Callback<ClsTransportKuota> {

    public final TransportBookingBerangkatPulang bookingActivity;

    public BookingCapacityCallback(TransportBookingBerangkatPulang bookingActivity) {
        this.bookingActivity = bookingActivity;
    }

    @Override
    public void onResponse(Call<ClsTransportKuota> call, Response<ClsTransportKuota> response) {
        // For a null body or a null capacity, the setText line throws inside the try. The
        // exception is only logged and kuotaPulangText keeps its previous text.
        ClsTransportKuota response2 = response.body();
        try {
            bookingActivity.kuotaPulangText.setText(response2.getKapasitas().toString());
        } catch (Exception e) {
            ViewUtils.logDebugException(e, "error");
        }
    }

    @Override
    public void onFailure(Call<ClsTransportKuota> call, Throwable t) {
    }
}
