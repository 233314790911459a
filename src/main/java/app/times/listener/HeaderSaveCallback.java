/*
 * Reacts to the header save reply. Only a body whose status is true makes TimesInputDataHeader
 * load its default values again. A false status, an empty body and a network failure do nothing
 * and show no message.
 */
package app.times.listener;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.times.activity.TimesInputDataHeader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HeaderSaveCallback implements Callback<ReturnValue> {
    public final TimesInputDataHeader headerActivity;

    public HeaderSaveCallback(TimesInputDataHeader timesInputDataHeader) {
        this.headerActivity = timesInputDataHeader;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // An error response has no body and is ignored like a failure.
        if (response.body() != null && response.body().isStatus()) {
            // Defaults are loaded only after the server accepted the save.
            TimesInputDataHeader.loadDefaultValue(headerActivity);
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {

    }
}
