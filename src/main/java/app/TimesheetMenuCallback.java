/*
 * Retrofit callback that stores the P2H timesheet result on the old timesheet menu screen when the
 * response is successful. An unsuccessful status is ignored, and a transport failure is only
 * logged.
 */
package app;

import android.view.View;

import com.calnovik.general.TimesheetMenuOld;
import com.calnovik.general.mtbu.times.model.ClsTimesP2H;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class TimesheetMenuCallback implements Callback<ClsTimesP2H> {
    public final TimesheetMenuOld menu;

    public TimesheetMenuCallback(TimesheetMenuOld menu) {
        this.menu = menu;
    }

    @Override
    public void onResponse(Call<ClsTimesP2H> call, Response<ClsTimesP2H> response) {
        if (response.isSuccessful()) {
            try {
                menu.timesP2H = response.body();
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "");

                // If storing fails, the exception is logged first and then a non-cancelable info
                // dialog is shown, with the rejected top color and the dissatisfied icon.
                LovelyStandardDialog messageDialog = new LovelyStandardDialog(menu, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                messageDialog.setTopColorRes(R.color.rejected);
                messageDialog.setCancelable(false);
                messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);

                messageDialog.setTitle("Info");

                messageDialog.setMessage("");
                messageDialog.setPositiveButton("", null);
                messageDialog.show();
            }
        }

    }

    @Override
    public void onFailure(Call<ClsTimesP2H> call, Throwable t) {
        // Failures are only logged, so timesP2H on the menu keeps whatever value it had before.
        ViewUtils.logThrowable(t, "");
    }
}
