/*
 * Accepts a PseSearch reply and ignores it. Both handlers are empty, so neither success nor
 * failure touches the screen or any stored data.
 */
package garlefen.callback;

import com.calnovik.general.jiep.garlefen.activity.PseSearch;
import com.calnovik.general.model.ClsPse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PseSearchNoopCallback implements Callback<ClsPse.ClsResponse> {

    public PseSearchNoopCallback(PseSearch search) {
    }

    @Override
    public void onResponse(Call<ClsPse.ClsResponse> call, Response<ClsPse.ClsResponse> response) {
    }

    @Override
    public void onFailure(Call<ClsPse.ClsResponse> call, Throwable t) {
    }
}
