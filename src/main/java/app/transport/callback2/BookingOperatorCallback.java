/*
 * Stores the getIsoperator() value of a successful ClsTransportIsCanBook response in the booking
 * activity's seatType field. Unsuccessful responses and network failures leave seatType as it was.
 */
package app.transport.callback2;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.bis.activity.TransportBookingBerangkatPulang;
import com.calnovik.general.mtbu.bis.model.ClsTransportIsCanBook;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingOperatorCallback implements Callback<ClsTransportIsCanBook> {
    public final TransportBookingBerangkatPulang bookingActivity;

    public BookingOperatorCallback(TransportBookingBerangkatPulang bookingActivity) {
        this.bookingActivity = bookingActivity;
    }

    @Override
    public void onResponse(Call<ClsTransportIsCanBook> call, Response<ClsTransportIsCanBook> response) {
        if (response.isSuccessful()) {
            ClsTransportIsCanBook response2 = response.body();
            // A successful response with a null body throws here inside the try. It is only
            // logged, so seatType keeps its earlier value.
            try {
                bookingActivity.seatType = response2.getIsoperator();
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<ClsTransportIsCanBook> call, Throwable t) {
    }
}
