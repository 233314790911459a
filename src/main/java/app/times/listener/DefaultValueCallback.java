package app.times.listener;

import com.calnovik.general.mtbu.times.model.ClsTimesDefaultValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The unit's default values for the shift (ReadDefaultValue), asked by the Delay tab on each
 * resume: kept on the fragment as its defaultValue; a failed or refused call leaves the last one.
 */
public class DefaultValueCallback implements Callback<ClsTimesDefaultValue> {
    public final DelayListFragment fragment;

    public DefaultValueCallback(DelayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ClsTimesDefaultValue> call, Response<ClsTimesDefaultValue> response) {
        if (response.isSuccessful() && response.body() != null) {
            fragment.defaultValue = response.body();
        }
    }

    @Override
    public void onFailure(Call<ClsTimesDefaultValue> call, Throwable t) {
    }
}
