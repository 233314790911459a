package app.times.listener;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.util.Log;

import com.calnovik.general.model.ClsFTWReturnValue;
import com.calnovik.general.mtbu.times.activity.TimesListMyTimesheet;

/**
 * Warns of a timesheet still open (data) or opens the header form (none), and always dismisses the loading dialog.
 */
public class MyTimesheetCallback implements Callback<ClsFTWReturnValue> {
    public final TimesListMyTimesheet timesheet;

    public MyTimesheetCallback(TimesListMyTimesheet timesheet){
        this.timesheet = timesheet;
    }
    @Override
    public void onResponse(Call<ClsFTWReturnValue> call, Response<ClsFTWReturnValue> response) {
        ClsFTWReturnValue ftwValue = response.body();
        // A missing body and a body with null data both open the header form.
        if (ftwValue != null) {

            if (ftwValue.getData() != null) {
                TimesListMyTimesheet.showFinishFirstWarning(timesheet);
                Log.d("11", "11");
                timesheet.progressDialog.dismiss();
            } else {
                TimesListMyTimesheet.openInputHeader(timesheet);
                Log.d("22", "22");
                timesheet.progressDialog.dismiss();
            }
        } else {
            TimesListMyTimesheet.openInputHeader(timesheet);
            Log.d("33", "33");
            timesheet.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ClsFTWReturnValue> call, Throwable t) {
        // Log.d rejects a null message, so the message is passed through String.valueOf.
        Log.d("tracelog", String.valueOf(t.getMessage()));
        TimesListMyTimesheet.openInputHeader(timesheet);
        Log.d("44", "14441");
        timesheet.progressDialog.dismiss();
    }
}
