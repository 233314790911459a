package app.transport.callback2;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.bis.activity.TransportBookingBerangkatPulang;
import com.calnovik.general.mtbu.bis.model.ClsTransportIsCanBook;
import v.b;
import v.d_2;
import v.n_2;

/**
 * Stores the operator flag as seatType; failures are logged or ignored and leave seatType
 * unchanged.
 */
public class BookingOperatorCallback implements d_2<ClsTransportIsCanBook> {
    public final TransportBookingBerangkatPulang bookingActivity;

    public BookingOperatorCallback(TransportBookingBerangkatPulang bookingActivity) {
        this.bookingActivity = bookingActivity;
    }

    @Override
    public void onResponse(b<ClsTransportIsCanBook> call, n_2<ClsTransportIsCanBook> response) {
        if (response.b()) {
            ClsTransportIsCanBook response2 = response.b;
            try {
                // A null body throws here and is only logged.
                bookingActivity.seatType = response2.getIsoperator();
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(b<ClsTransportIsCanBook> call, Throwable t) {
    }
}
