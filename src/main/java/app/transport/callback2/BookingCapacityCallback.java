package app.transport.callback2;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.bis.activity.TransportBookingBerangkatPulang;
import com.calnovik.general.mtbu.bis.model.ClsTransportKuota;
import v.b;
import v.d_2;
import v.n_2;

/**
 * Shows the return capacity; errors are only logged, and a failed call leaves the text unchanged.
 */
public class BookingCapacityCallback implements d_2<ClsTransportKuota> {

    public final TransportBookingBerangkatPulang bookingActivity;

    public BookingCapacityCallback(TransportBookingBerangkatPulang bookingActivity) {
        this.bookingActivity = bookingActivity;
    }

    @Override
    public void onResponse(b<ClsTransportKuota> call, n_2<ClsTransportKuota> response) {
        ClsTransportKuota response2 = response.b;
        try {
            bookingActivity.kuotaPulangText.setText(response2.getKapasitas().toString());
        } catch (Exception e) {
            ViewUtils.logDebugException(e, "error");
        }
    }

    @Override
    public void onFailure(b<ClsTransportKuota> call, Throwable t) {
    }
}
