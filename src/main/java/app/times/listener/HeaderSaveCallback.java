package app.times.listener;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.times.activity.TimesInputDataHeader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * After the header is saved, default values are loaded again, but only when the server reports
 * success.
 */
public class HeaderSaveCallback implements Callback<ReturnValue> {
    public final TimesInputDataHeader headerActivity;

    public HeaderSaveCallback(TimesInputDataHeader timesInputDataHeader) {
        this.headerActivity = timesInputDataHeader;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // The HTTP status and the body are not checked first, so an error response reaches this
        // line with an empty body.
        if (response.body().isStatus()) {
            TimesInputDataHeader.loadDefaultValue(headerActivity);
        }
    }

    /**
     * Failures are ignored, so the form keeps what the user entered.
     */
    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {

    }
}
