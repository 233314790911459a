package app.mapping.adapter2;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.wos.adapter.AdapterWosTimerUpdateUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that ignores both success and failure. A null body is skipped in onResponse.
 */
public class UnitTimerCallback implements Callback<ReturnValue> {
    public UnitTimerCallback(AdapterWosTimerUpdateUnit adapter) {
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        ReturnValue value = response.body();
        if (value != null) {
            value.isStatus();
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
    }
}
