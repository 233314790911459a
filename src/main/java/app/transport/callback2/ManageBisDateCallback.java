/*
 * Stores the date string from a ClsTransportTransBook reply in the activity's filterText and, when
 * it parses, its Date form in lastUpdated. Unsuccessful or failed replies leave both fields
 * unchanged.
 */
package app.transport.callback2;

import com.calnovik.general.mtbu.bis.activity.TransportManageBis;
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
public class ManageBisDateCallback implements Callback<ClsTransportTransBook>{
    public final TransportManageBis activity;
    //constructor
    public ManageBisDateCallback(TransportManageBis activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTransportTransBook> call, Response<ClsTransportTransBook> response) {
        if (response.isSuccessful()){
            ClsTransportTransBook clsTransportTransBook = response.body();
            try{
                // A null body throws here, before filterText changes, and the outer catch only
                // logs it.
                activity.filterText = clsTransportTransBook.getTanggal();
                try {
                    // The pattern reads four digits of year, two of month and two of day as local
                    // midnight in the default time zone. A string that does not parse leaves
                    // lastUpdated with its earlier value, while filterText already holds the new
                    // string.
                    DateFormat formatLastDate = new SimpleDateFormat("yyyyMMdd");
                    activity.lastUpdated = formatLastDate.parse(activity.filterText);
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
