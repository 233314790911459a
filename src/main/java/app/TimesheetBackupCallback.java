/*
 * Stores the fetched P2H timesheet data on the TimesheetMenuBackup screen. A 2xx response puts its
 * body, which may be null, into backup.timesP2H. An exception during that step is logged and shown
 * in a dialog the user cannot cancel. A non-2xx response leaves the field as it was. A transport
 * failure is only logged.
 */
package app;

import android.view.View;

import app.text.ViewUtils;
import com.calnovik.general.TimesheetMenuBackup;
import com.calnovik.general.mtbu.times.model.ClsTimesP2H;
import com.calnovik.onepama.general.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimesheetBackupCallback implements Callback<ClsTimesP2H> {
    public final TimesheetMenuBackup backup;

    public TimesheetBackupCallback(TimesheetMenuBackup backup) {
        this.backup = backup;
    }

    @Override
    public void onResponse(Call<ClsTimesP2H> call, Response<ClsTimesP2H> response) {

        if (response.isSuccessful()) {
            try {
                // Nothing else happens on success. The screen has to read timesP2H itself later.
                backup.timesP2H = response.body();

            } catch (Exception e) {
                ViewUtils.logDebugException(e, "");
                // The dialog uses the backup activity as its context, so it shows over that
                // screen.
                com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(backup, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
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
        ViewUtils.logThrowable(t, "");
    }
}
