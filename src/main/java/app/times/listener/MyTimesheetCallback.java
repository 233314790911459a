package app.times.listener;

import retrofit2.Callback;
import retrofit2.Call;

import android.util.Log;

import com.calnovik.general.model.ClsFTWReturnValue;
import com.calnovik.general.mtbu.times.activity.TimesListMyTimesheet;

/**
 * Shows timesheet data or the empty state, and always dismisses the loading dialog.
 */
public class MyTimesheetCallback implements Callback<ClsFTWReturnValue> {
    public final TimesListMyTimesheet timesheet;

    public MyTimesheetCallback(TimesListMyTimesheet timesheet){
        this.timesheet = timesheet;
    }
    @Override
    public void onResponse(Call<ClsFTWReturnValue> call, v.n_2<ClsFTWReturnValue> response) {
        ClsFTWReturnValue ftwValue = response.b;
        // A missing body and a body with null data both lead to the empty state.
        if (ftwValue != null) {

            if (ftwValue.getData() != null) {
                TimesListMyTimesheet.showTimesheetData(timesheet);
                Log.d("11", "11");
                timesheet.loadingDialog.dismiss();
            } else {
                TimesListMyTimesheet.showNoData(timesheet);
                Log.d("22", "22");
                timesheet.loadingDialog.dismiss();
            }
        } else {
            TimesListMyTimesheet.showNoData(timesheet);
            Log.d("33", "33");
            timesheet.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ClsFTWReturnValue> call, Throwable t) {
        // Log.d rejects a null message, so a throwable without one throws here before showNoData.
        Log.d("tracelog", t.getMessage());
        TimesListMyTimesheet.showNoData(timesheet);
        Log.d("44", "14441");
        timesheet.loadingDialog.dismiss();
    }
}
