/*
 * Stores the date string from a ClsTransportTransBook reply in the activity's bookingDate and,
 * when it parses, the matching Date in lastUpdated. Unsuccessful or failed replies change neither
 * field.
 */
package app.transport.callback2;

import com.calnovik.general.mtbu.bis.activity.TransportMyBook;
import com.calnovik.general.mtbu.bis.model.ClsTransportTransBook;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//callback that parses the returned date (yyyyMMdd)
public class MyBookDateCallback implements Callback<ClsTransportTransBook> {
    public final TransportMyBook activity;

    //constructor
    public MyBookDateCallback(TransportMyBook activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTransportTransBook> call, Response<ClsTransportTransBook> response) {
        if (response.isSuccessful()) {
            ClsTransportTransBook d = response.body();
            try{
                // A null body throws here, before bookingDate changes, and the outer catch only
                // logs it.
                activity.bookingDate = d.getTanggal();
                try {
                    DateFormat f = new SimpleDateFormat("yyyyMMdd");
                    // The yyyyMMdd pattern turns eight digits into a Date at midnight in the
                    // default time zone. On a ParseException the trace is printed and lastUpdated
                    // keeps its earlier value, while bookingDate already holds the new string.
                    activity.lastUpdated = f.parse(activity.bookingDate);
                } catch (ParseException e){
                    e.printStackTrace();
                }

                Date today = new Date();
                activity.lastUpdated.after(today);

            } catch (Exception e){
                ViewUtils.logDebugException(e,"error");
            }
        }
    }

    @Override
    public void onFailure(Call<ClsTransportTransBook> call, Throwable t) {

    }
}
