/*
 * Retrofit callback that appends each returned unit record to the units list of
 * TimesInputDataHeaderNewDay, in response order and without clearing earlier entries, so repeated
 * loads add the records again. The message dialog helper is dismissed on every path: success, null
 * body, exception, HTTP error and network failure.
 */
package app.times.listener;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNewDay;
import com.calnovik.general.mtbu.times.model.ClsTimesRUnit;

import app.auth.account.MessageDialogHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnitLoadCallback implements Callback<List<ClsTimesRUnit>> {
    public final TimesInputDataHeaderNewDay day;
    public final MessageDialogHelper helper;

    public UnitLoadCallback(TimesInputDataHeaderNewDay timesInputDataHeaderNewDay, MessageDialogHelper messageDialogHelper) {
        this.day = timesInputDataHeaderNewDay;
        this.helper = messageDialogHelper;
    }

    public void onResponse(Call<List<ClsTimesRUnit>> call, Response<List<ClsTimesRUnit>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsTimesRUnit> unit = response.body();
                if (unit != null) {
                    List<String> unitNames = new ArrayList<>();
                    for (ClsTimesRUnit unit2 : unit) {
                        // If adding a unit throws, control skips to the catch, which still
                        // dismisses the helper.
                        this.day.units.add(unit2);
                    }
                    this.helper.dismiss();
                    return;
                }
                this.helper.dismiss();
            } catch (Exception e) {
                this.helper.dismiss();
            }
        } else {
            this.helper.dismiss();
        }
    }

    public void onFailure(Call<List<ClsTimesRUnit>> call, Throwable t) {
        this.helper.dismiss();
    }
}
