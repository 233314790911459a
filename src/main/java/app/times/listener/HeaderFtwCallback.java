/*
 * Checks the server reply before production data from the header screen is saved. When the reply
 * carries data, TimesInputDataHeader.showOpenWarning is called and nothing is saved here. In every
 * other case saveProduksi runs: a network failure, an empty body, or a reply without data. A
 * failed check therefore never blocks the save, and each branch writes a fixed debug log line.
 */
package app.times.listener;

import android.util.Log;

import com.calnovik.general.model.ClsFTWReturnValue;
import com.calnovik.general.mtbu.times.activity.TimesInputDataHeader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HeaderFtwCallback implements Callback<ClsFTWReturnValue> {
    public final TimesInputDataHeader headerActivity;

    public HeaderFtwCallback(TimesInputDataHeader timesInputDataHeader) {
        this.headerActivity = timesInputDataHeader;
    }

    @Override
    public void onFailure(Call<ClsFTWReturnValue> call, Throwable t) {
        // The message may be null, so it is turned into a string before it is logged.
        Log.d("tracelog", String.valueOf(t.getMessage()));
        // A network failure still saves, the same as a reply with no data.
        TimesInputDataHeader.saveProduksi(headerActivity);
        Log.d("44", "14441");
    }

    @Override
    public void onResponse(Call<ClsFTWReturnValue> call, Response<ClsFTWReturnValue> response) {
        final ClsFTWReturnValue resp = response.body();
        if (resp != null) {
            if (resp.getData() != null) {
                TimesInputDataHeader.showOpenWarning(headerActivity);
                Log.d("11", "11");
            } else {
                TimesInputDataHeader.saveProduksi(headerActivity);
                Log.d("22", "22");
            }
        } else {
            TimesInputDataHeader.saveProduksi(headerActivity);
            Log.d("33", "33");
        }
    }
}
