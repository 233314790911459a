package app.transport.callback2;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.bis.activity.TransportBookingBerangkatPulang;
import com.calnovik.general.mtbu.bis.model.ClsTransportKuota;
import v.b;
import v.d_2;
import v.n_2;

/**
 * Shows the departure capacity; any error, including a null body or capacity, is only logged and
 * the text is left as it was.
 */
public class BookingQuotaCallback implements d_2<ClsTransportKuota> {

    public final TransportBookingBerangkatPulang bookingActivity;

    public BookingQuotaCallback(TransportBookingBerangkatPulang bookingActivity) {
        this.bookingActivity = bookingActivity;
    }

    @Override
    public void onResponse(b<ClsTransportKuota> call, n_2<ClsTransportKuota> response) {
        ClsTransportKuota response2 = response.b;
        try {
            bookingActivity.kuotaBerangkatText.setText(response2.getKapasitas().toString());
        } catch (Exception e) {
            ViewUtils.logDebugException(e, "error");
        }
    }

    @Override
    public void onFailure(b<ClsTransportKuota> call, Throwable t) {
    }
}
