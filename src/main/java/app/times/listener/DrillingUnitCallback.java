/*
 * Appends the units returned by the server to the drilling activity's units list, then dismisses
 * the dialog that was passed in. Every outcome dismisses the dialog once: a network failure, an
 * error status, an empty body or an exception while copying. So the dialog is closed however the
 * request ends.
 */
package app.times.listener;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNewDayDrilling;
import com.calnovik.general.mtbu.times.model.ClsTimesRUnit;

import java.util.ArrayList;
import java.util.List;

import app.auth.account.MessageDialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DrillingUnitCallback implements Callback<List<ClsTimesRUnit>> {
    public final TimesInputDataHeaderNewDayDrilling drillingActivity;
    public final MessageDialogHelper callback;

    public DrillingUnitCallback(TimesInputDataHeaderNewDayDrilling timesInputDataHeaderNewDayDrilling, MessageDialogHelper refreshdialog) {
        this.drillingActivity = timesInputDataHeaderNewDayDrilling;
        this.callback = refreshdialog;
    }

    @Override
    public void onFailure(Call<List<ClsTimesRUnit>> call, Throwable t) {
        callback.dismiss();
    }

    @Override
    public void onResponse(Call<List<ClsTimesRUnit>> call, Response<List<ClsTimesRUnit>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsTimesRUnit> results = response.body();
                if (results != null) {
                    new ArrayList<>();
                    // Items are appended, not replaced, so a second response adds its units after
                    // those already in the list, duplicates included.
                    for (ClsTimesRUnit tmp : results) {
                        drillingActivity.units.add(tmp);
                    }
                    callback.dismiss();

                } else {
                    callback.dismiss();
                }

            } catch (Exception ex) {
                callback.dismiss();
            }
        } else {
            callback.dismiss();
        }
    }
}
