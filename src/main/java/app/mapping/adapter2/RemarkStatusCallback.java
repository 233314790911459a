package app.mapping.adapter2;

import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Response handler that does nothing with the result. A null body is ignored inside onResponse.
 */
public class RemarkStatusCallback implements Callback<ReturnValue> {

    public RemarkStatusCallback(WosRemarkAdapter wosRemarkAdapter) {
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        ReturnValue returnValue = response.body();
        // The status is read but ignored, and failures are ignored as well.
        if (returnValue != null) {
            returnValue.isStatus();
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
    }
}
